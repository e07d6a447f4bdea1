package com.peltatec.livewallpaper.galaxys4;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphicsLiveWallpaper;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the parts of the Android system and of libGDX's GL thread for the wallpaper, with the GL
 * stand-in as the GPU; all of the app is made by its own code.
 */
final class WallpaperHost {

	static final int WIDTH = 480;
	static final int HEIGHT = 800;

	final GL20 gl = GLStandIn.create();
	private ServiceController<Wallpaper> service;
	private WallpaperService.Engine engine;
	private SurfaceHolder holder;

	/** The system binds the wallpaper and shows it; the GL thread then creates the app. */
	void start() throws ReflectiveOperationException {
		// create runs only the service's onCreate; the engine callbacks are then called by hand,
		// in the order the system uses.
		service = Robolectric.buildService(Wallpaper.class).create();
		engine = service.get().onCreateEngine();
		holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// GLSurfaceView's own GL thread can never get an EGL display here; this host is the GL thread.
		graphics().onDestroyGLSurfaceView();
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		// libGDX ignores a visibility change that the engine has not reported.
		Field reported = WallpaperService.Engine.class.getDeclaredField("mReportedVisible");
		reported.setAccessible(true);
		reported.setBoolean(engine, true);
		engine.onVisibilityChanged(true);

		graphics().setGL20(gl);
		graphics().onSurfaceCreated((GL10) gl, null);
		graphics().onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
	}

	void drawFrame() throws InterruptedException {
		// The pause gives libGDX a delta time of at least 20 ms for each frame.
		Thread.sleep(20);
		graphics().onDrawFrame((GL10) gl);
	}

	/** The system hides the wallpaper and ends it. */
	void stop() {
		// Each step undoes one from start, in reverse order, ending with the service itself.
		engine.onVisibilityChanged(false);
		engine.onSurfaceDestroyed(holder);
		engine.onDestroy();
		service.destroy();
	}

	Wallpaper wallpaper() {
		return service.get();
	}

	private static AndroidGraphicsLiveWallpaper graphics() {
		return (AndroidGraphicsLiveWallpaper) Gdx.graphics;
	}
}
