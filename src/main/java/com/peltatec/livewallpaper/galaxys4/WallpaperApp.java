/*
 * Draws the live wallpaper with libGDX. create builds the background, the sprite batch and the
 * particle renderer. Each render clears the screen and reloads the background if the shared reload
 * flag in Background is set, reading the choice from WallpaperState.backgroundIndex. It then
 * stretches the background texture over the whole screen and lets the renderer draw on top.
 * release and dispose free the same objects, and the batch check lets that happen once.
 */
package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;

/**
 * The wallpaper's libGDX application: each frame draws the chosen background, then the particle
 * effect.
 */
public class WallpaperApp implements ApplicationListener {

	Background background;
	ParticleRenderer renderer;
	private SpriteBatch batch;

	@Override
	public void create() {
		background = new Background();
		loadBackground();
		batch = new SpriteBatch();
		renderer = new ParticleRenderer();
	}

	/**
	 * Loads the background chosen in the settings; loadBackground leaves the flag set, so it is
	 * cleared here and the load happens once.
	 */
	private void loadBackground() {
		try {
			background.loadBackground(WallpaperState.backgroundIndex);
		} catch (IOException e) {
			// create and render cannot throw a checked IOException, so a failed load ends the app
			// with libGDX's unchecked exception.
			throw new GdxRuntimeException(e);
		}
		Background.setReloadPending(false);
	}

	@Override
	public void resize(int width, int height) {
		// Gives the batch pixel units with the origin at the bottom left, so the draw at 0,0 with
		// the full screen size covers the screen exactly.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (Background.isReloadPending()) {
			loadBackground();
		}
		batch.begin();
		batch.draw(background.texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		renderer.render(Color.WHITE);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/** Frees what create made; a second call, such as libGDX's dispose after it, frees nothing. */
	public void release() {
		if (batch == null) {
			return;
		}
		renderer.dispose();
		background.texture.dispose();
		batch.dispose();
		batch = null;
	}

	@Override
	public void dispose() {
		release();
	}
}
