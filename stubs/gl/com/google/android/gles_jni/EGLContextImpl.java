// Stand-in for Android's EGLContextImpl, whose GL object needs native code that these machines
// lack; EGL10's constants are made of it. Found before android-all on the test class path.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		// Returns null, where Android's returns its GL object.
		return null;
	}
}
