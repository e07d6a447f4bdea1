/*
 * Live wallpaper service that creates a WallpaperApp, hands it to the backend through initialize,
 * and releases it in onDestroy.
 */
package com.peltatec.livewallpaper.galaxys4;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class Wallpaper extends AndroidLiveWallpaperService {

	WallpaperApp app;

	@Override
	public void onCreateApplication() {
		app = new WallpaperApp();
		 
		initialize(app);

		super.onCreateApplication();
	}

	@Override
	public void onDestroy() {

		app.release();

		super.onDestroy();
	}

	 
}
