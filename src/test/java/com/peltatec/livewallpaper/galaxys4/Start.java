/*
 * Runs the app outside a device for a person to watch. wallpaper starts the live wallpaper through
 * WallpaperHost, draws five frames, stops it and prints progress. settings opens the settings
 * activity on a 360 by 900 dp screen, draws its window into a bitmap and writes it as a PNG.
 */
package com.peltatec.livewallpaper.galaxys4;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs the wallpaper and opens its settings screen as the system would, with
 * Robolectric as the Android host. It asserts nothing, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

	/** The wallpaper picker's Settings button opens the settings screen; its picture is saved. */
	@Test
	@Config(qualifiers = "w360dp-h900dp")
	public void settings() throws Exception {
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View window = settings.getWindow().getDecorView();
		// The window has a size only after setup and idling have laid it out; a zero width or
		// height would make createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		try (FileOutputStream out = new FileOutputStream("target/settings.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("settings: opened, " + settings.getListView().getCount() + " rows; picture in target/settings.png");
	}
}
