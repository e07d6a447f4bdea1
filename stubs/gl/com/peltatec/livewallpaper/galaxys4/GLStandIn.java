// Stand-in for the GPU, which these machines lack: one object that is both libGDX's GL20 and
// Android's GL10. It draws nothing and returns default values, but for what libGDX must see to go
// on: 1 for GL_COMPILE_STATUS and GL_LINK_STATUS, increasing ids from glGen* and glCreate*, and a
// version string from glGetString. Used by the start runner and the tests only.
package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GLStandIn {

	private GLStandIn() {
	}

	public static GL20 create() {
		AtomicInteger ids = new AtomicInteger();
		return (GL20) Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
			(proxy, method, args) -> {
				String name = method.getName();
				Class<?> type = method.getReturnType();
				if (method.getDeclaringClass() == Object.class) {
					return name.equals("equals") ? proxy == args[0]
						: name.equals("hashCode") ? System.identityHashCode(proxy) : "GL stand-in";
				}
				if (name.equals("glGetString")) {
					return "OpenGL ES 2.0 stand-in";
				}
				// Only these two queries write a result; every other glGet*iv leaves its buffer as
				// passed, where a GPU would fill it.
				if (name.matches("glGet(Shader|Program)iv")
					&& ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
					((IntBuffer) args[2]).put(0, 1);
				}
				if (type == int.class && name.matches("gl(Gen|Create).*")) {
					return ids.incrementAndGet();
				}
				// Every other primitive result is zero or false, whatever a GPU would report.
				return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
			});
	}
}
