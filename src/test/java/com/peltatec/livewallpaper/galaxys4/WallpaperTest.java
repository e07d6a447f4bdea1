/*
 * Runs the real wallpaper through WallpaperHost and inspects the app's objects: the background
 * texture's file and size, the sprite batch's render count and the particle emitter. Private
 * fields are read through reflection. Each test starts the host anew. @Before resets the static
 * background choice and reload flag, because they persist between tests in the same JVM.
 */
package com.peltatec.livewallpaper.galaxys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	private final WallpaperHost host = new WallpaperHost();

	@Before
	public void defaultBackground() {
		WallpaperState.backgroundIndex = 0;
		Background.setReloadPending(false);
	}

	private static String path(Texture texture) {
		// This works only for textures loaded from a file, whose data keeps the file handle; any
		// other kind of texture data fails the cast.
		return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
	}

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	@Test
	public void eachFrameDrawsTheChosenBackgroundAndTheFlyParticles() throws Exception {
		host.start();
		for (int i = 0; i < 5; i++) {
			host.drawFrame();
		}
		WallpaperApp app = host.wallpaper().app;
		assertEquals("data/bg01.jpg", path(app.background.texture));
		assertEquals(32, app.background.texture.getWidth());
		// Each frame begins and ends the batch around a single draw, so five frames give five
		// render calls.
		assertEquals(5, WallpaperTest.<SpriteBatch>field(app, "batch").totalRenderCalls);

		ParticleEmitter emitter = WallpaperTest.<ParticleEffect>field(app.renderer, "effect").getEmitters().first();
		assertEquals("data/fly.png", path(emitter.getSprites().first().getTexture()));
		assertEquals(0, emitter.getX(), 0);
		assertTrue(emitter.getY() >= 0 && emitter.getY() < WallpaperHost.HEIGHT);
		// Five frames of at least 20 ms each are enough for the emitter to have live particles.
		assertTrue(emitter.getActiveCount() > 0);
	}

	@Test
	public void aNewBgSettingLoadsThatBackgroundOnTheNextFrameOnly() throws Exception {
		host.start();
		host.drawFrame();
		// The settings activity must be built before WallpaperSettings.prefs is used; the bg write
		// then has to set the reload flag, just as a choice in the dialog does.
		Robolectric.buildActivity(WallpaperSettings.class).setup();
		WallpaperSettings.prefs.edit().putString("bg", "2").commit();

		host.drawFrame();
		WallpaperApp app = host.wallpaper().app;
		Texture loaded = app.background.texture;
		// bg "2" selects data/bg03.jpg, just as index 0 gave data/bg01.jpg.
		assertEquals("data/bg03.jpg", path(loaded));
		assertFalse(Background.isReloadPending());
		host.drawFrame();
		// The same object on the next frame shows the flag was cleared and nothing was loaded
		// again.
		assertSame(loaded, app.background.texture);
	}

	@Test
	public void endingTheServiceReleasesWhatTheAppMadeOnce() throws Exception {
		host.start();
		host.drawFrame();
		WallpaperApp app = host.wallpaper().app;
		// The fly texture is fetched before stop so that its handle can be checked after release.
		Texture fly = WallpaperTest.<ParticleEffect>field(app.renderer, "effect").getEmitters().first().getSprites().first().getTexture();

		host.stop();
		// libGDX sets a texture's handle to 0 when it is disposed, so 0 means the texture was
		// freed.
		assertEquals(0, app.background.texture.getTextureObjectHandle());
		assertEquals(0, fly.getTextureObjectHandle());
		// libGDX may still call dispose afterwards; nothing is freed twice.
		app.dispose();
	}
}
