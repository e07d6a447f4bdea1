/*
 * Drives the WallpaperSettings screen under Robolectric the way a user would. open builds the
 * activity and runs queued main-looper work, and click finds a preference's row by key and clicks
 * it. The tests then read back the shared preferences, the static WallpaperState fields and the
 * Background reload flag. Dialogs are reached through ShadowDialog's latest dialog, so each dialog
 * lookup assumes the click just before it opened one. The back-press test counts the interstitial
 * stub's log lines to tell whether an ad was asked for.
 */
package com.peltatec.livewallpaper.galaxys4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Opens the screen as the wallpaper picker's Settings button does. */
	private static WallpaperSettings open() {
		// setup runs the whole launch sequence up to resume; idling the main looper then runs
		// whatever was posted during launch, so the screen is settled before a test looks.
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return settings;
	}

	/** Clicks the preference's row in the list, as a finger would. */
	private static void click(WallpaperSettings settings, String key) {
		ListView list = settings.getListView();
		// Every row is checked rather than stopping at the first match, so a key appearing twice
		// would be clicked twice.
		for (int i = 0; i < list.getCount(); i++) {
			if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
		// Idling lets a dialog or activity start caused by the click happen before the caller
		// inspects it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The seek-bar dialog's view: message, value text and seek bar. */
	private static LinearLayout seekbarDialog() {
		return (LinearLayout) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
	}

	private static int iconId(Drawable icon) {
		// Robolectric records which resource a drawable was made from, so icons are compared by
		// their R.drawable id.
		return shadowOf(icon).getCreatedFromResId();
	}

	@Test
	public void opensWithEveryPreferenceTheRecommendedIconsAndTheBanner() {
		WallpaperSettings settings = open();
		assertTrue(settings.findPreference("bg") instanceof ListPreference);
		for (String key : new String[] {"drop_sound", "particles", "watertail"}) {
			assertTrue(key, settings.findPreference(key) instanceof CheckBoxPreference);
		}
		assertTrue(settings.findPreference("displacement") instanceof SeekbarDisplacement);
		assertTrue(settings.findPreference("radius") instanceof SeekbarDisplacement);
		assertEquals(R.drawable.featured, iconId(settings.findPreference("featured").getIcon()));
		assertEquals(R.drawable.recomm1, iconId(settings.findPreference("recomm1").getIcon()));
		assertEquals(R.drawable.recomm2, iconId(settings.findPreference("recomm2").getIcon()));
		assertTrue(((RelativeLayout) settings.findViewById(R.id.adAdmob1)).getChildAt(0) instanceof AdView);
		assertEquals(10, settings.getListView().getCount());
	}

	@Test
	public void aChangeIsMirroredAndSetsTheWallpaperState() {
		// The static state outlives each test, so it is reset first; otherwise values left by an
		// earlier test could make the assertions below pass on their own.
		WallpaperState.backgroundIndex = 0;
		WallpaperState.speed = 0;
		WallpaperState.offsetY = 0;
		WallpaperState.visible = true;
		WallpaperState.soundEnabled = false;
		WallpaperState.running = false;
		Background.setReloadPending(false);
		WallpaperSettings settings = open();

		click(settings, "bg");
		// Item 2 is the third entry; it is stored as the string "2" and becomes backgroundIndex 2.
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
		click(settings, "drop_sound");
		click(settings, "displacement");
		((SeekBar) seekbarDialog().getChildAt(2)).setProgress(7);
		click(settings, "radius");
		((SeekBar) seekbarDialog().getChildAt(2)).setProgress(3);

		// dnasettings holds both the keys clicked above, such as displacement, and the second set
		// of names read here, such as iDisp and bDropSound.
		SharedPreferences prefs = settings.getSharedPreferences("dnasettings", Context.MODE_PRIVATE);
		assertEquals("2", prefs.getString("bg", null));
		// After one click, bDropSound reads false while soundEnabled below is true. bWaterTail and
		// bParticle read true even though their rows were never clicked.
		assertFalse(prefs.getBoolean("bDropSound", true));
		assertTrue(prefs.getBoolean("bWaterTail", false));
		assertTrue(prefs.getBoolean("bParticle", false));
		assertEquals(7, prefs.getInt("iDisp", 0));
		assertEquals(3, prefs.getInt("iRadius", 0));
		// backgroundIndex is what WallpaperApp loads, and the reload flag asserted below makes it
		// load that choice on the next frame.
		assertEquals(2, WallpaperState.backgroundIndex);
		assertEquals(3, WallpaperState.speed);
		assertEquals(-70, WallpaperState.offsetY);
		assertFalse(WallpaperState.visible);
		assertTrue(WallpaperState.soundEnabled);
		assertTrue(WallpaperState.running);
		assertTrue(Background.isReloadPending());
	}

	@Test
	public void seekbarDialogStartsFromTheXmlDefaultThenFromTheStoredValue() {
		WallpaperSettings settings = open();
		click(settings, "displacement");
		LinearLayout dialog = seekbarDialog();
		assertEquals("Height of the effect", ((TextView) dialog.getChildAt(0)).getText().toString());
		SeekBar bar = (SeekBar) dialog.getChildAt(2);
		// Nothing is stored yet on a fresh run, so the bar opens with range 10 and the default 4.
		assertEquals(10, bar.getMax());
		assertEquals(4, bar.getProgress());
		assertEquals("4", ((TextView) dialog.getChildAt(1)).getText().toString());

		// Moving the bar updates the value text and stores the value straight away, with no button
		// press.
		bar.setProgress(6);
		assertEquals("6", ((TextView) dialog.getChildAt(1)).getText().toString());
		assertEquals(6, settings.getSharedPreferences("dnasettings", Context.MODE_PRIVATE).getInt("displacement", 0));
		ShadowDialog.getLatestDialog().dismiss();

		// Reopening the dialog starts from the stored 6, not the default 4.
		click(settings, "displacement");
		assertEquals(6, ((SeekBar) seekbarDialog().getChildAt(2)).getProgress());
	}

	@Test
	public void aRecommendedRowShowsItsIconAndANewIconRebindsIt() {
		WallpaperSettings settings = open();
		ListView list = settings.getListView();
		Recommended featured = (Recommended) settings.findPreference("featured");
		// getView with a null view builds a fresh row, so the check does not depend on which rows
		// the list has on screen.
		ImageView icon = featured.getView(null, list).findViewById(R.id.icon);
		assertEquals(R.drawable.featured, iconId(icon.getDrawable()));

		// A one-slot array lets the anonymous observer count rebinds, because a captured local
		// must be effectively final.
		int[] rebinds = {0};
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				rebinds[0]++;
			}
		});
		Drawable other = settings.getResources().getDrawable(R.drawable.recomm2);
		featured.updateIcon(other);
		assertEquals(1, rebinds[0]);
		assertSame(other, ((ImageView) featured.getView(null, list).findViewById(R.id.icon)).getDrawable());
		// Setting the same drawable again notifies no one, so only a changed icon causes a rebind.
		featured.updateIcon(other);
		assertEquals(1, rebinds[0]);
	}

	@Test
	public void linksOpenTheMarketPages() {
		WallpaperSettings settings = open();
		// rateapp and recomm2 are both expected to open this wallpaper's own market page.
		String[][] links = {
			{"rateapp", "com.peltatec.livewallpaper.galaxys4"},
			{"featured", "com.peltatec.livewallpaper.galaxys3"},
			{"recomm1", "com.peltatec.livewallpaper.galaxynote"},
			{"recomm2", "com.peltatec.livewallpaper.galaxys4"}};
		for (String[] link : links) {
			click(settings, link[0]);
			// getNextStartedActivity removes the intent it returns, so each turn of the loop sees
			// only its own click's intent.
			Intent started = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("market://details?id=" + link[1], started.getDataString());
		}
	}

	private static boolean back(WallpaperSettings settings) {
		// Clearing the log first means the count below covers only this press.
		ShadowLog.clear();
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(settings.isFinishing());
		// True only when show was called exactly once, since the stub logs one line under this tag
		// per call.
		return ShadowLog.getLogsForTag("InterstitialAd").size() == 1;
	}

	@Test
	public void everyOtherBackPressShowsTheInterstitialAndTheScreenAlwaysCloses() {
		// The Ads flag lives in the Admob preferences, so it carries over from one newly built
		// activity to the next. First press: an ad, and Ads becomes false. Second press: no ad,
		// and Ads becomes true. Third press: an ad again.
		SharedPreferences admob = open().getSharedPreferences("Admob", Context.MODE_PRIVATE);
		assertTrue(back(open()));
		assertFalse(admob.getBoolean("Ads", true));
		assertFalse(back(open()));
		assertTrue(admob.getBoolean("Ads", false));
		assertTrue(back(open()));
	}
}
