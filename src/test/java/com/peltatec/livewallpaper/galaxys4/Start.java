package com.peltatec.livewallpaper.galaxys4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the wallpaper as the system would, with Robolectric as the Android host. It
 * asserts nothing, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void wallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost();
		host.start();
		for (int i = 1; i <= 5; i++) {
			host.drawFrame();
			System.out.println("wallpaper: frame " + i + " drawn");
		}
		host.stop();
		System.out.println("wallpaper: ended");
	}
}
