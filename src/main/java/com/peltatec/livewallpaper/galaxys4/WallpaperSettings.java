/*
 * Settings screen for the wallpaper. It binds the XML preferences to the dnasettings file, wires
 * store links, shows a banner ad and preloads an interstitial. On every preference change it
 * rereads the values, copies them under second key names in the same file, pushes them into
 * WallpaperState static fields and flags Background for a reload. Back presses take turns, through
 * a stored flag, between showing the interstitial and not, and always finish the activity.
 */
package com.peltatec.livewallpaper.galaxys4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class WallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * dropSound, radius, particles and waterTail are refreshed in onSharedPreferenceChanged and
	 * start at the same defaults used there.
	 */
	public static boolean dropSound = true;
	public static int offset = 0;
	public static int radius = 2;
	public static boolean particles = true;
	public static boolean waterTail = true;
	SharedPreferences.Editor editor;
	/**
	 * Assigned in onCreate to the same dnasettings file the preference manager uses, so the
	 * listener reads what the preference screen has just written.
	 */
	public static SharedPreferences prefs;
	public int displacement = 4;
	 
	String defaultBg = "1";
	String bg = "0";
	
    @Override
    public boolean isValidFragment(String fragmentName) {
        // Only this class's own name passes the fragment check; any other fragment name is
        // refused.
        if (WallpaperSettings.class.getName().equals(fragmentName))
            return true;
        return false;
    }

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		SettingsStore.open(this);
		prefs = getSharedPreferences("dnasettings",Context.MODE_PRIVATE);

		// Load the preferences from an XML resource
		getPreferenceManager().setSharedPreferencesName("dnasettings");
		// Runs after the preference manager was pointed at dnasettings, so the XML preferences
		// read from and write to that file.
		addPreferencesFromResource(R.xml.wallpapersettings);
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		// The layout must contain adAdmob1, the container the banner is added to further down.
		setContentView(R.layout.recomm_list);
		
		findPreference("rateapp").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				// Opens the store page for a package id through the market scheme; returning false
				// marks the click as not handled.
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.peltatec.livewallpaper.galaxys4"));
				startActivity(myIntent);
				 
				return false;
			}
		});
		
		Resources res = getResources();
		 
		 // The casts assume these keys are declared as Recommended in the XML; a missing key gives
		 // null, and the next call on it fails.
		 Recommended featured = (Recommended)findPreference("featured");
		 Recommended rec1 = (Recommended)findPreference("recomm1");
		 Recommended rec2 = (Recommended)findPreference("recomm2");
		    featured.updateIcon(res.getDrawable(R.drawable.featured));
		    rec1.updateIcon(res.getDrawable(R.drawable.recomm1));
		    rec2.updateIcon(res.getDrawable(R.drawable.recomm2));
		    
		    // Each of the three rows opens the store page for a different package id.
		    featured.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					 
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.peltatec.livewallpaper.galaxys3"));
					startActivity(myIntent);
					return false;
				}
			});
		    rec1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					 
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.peltatec.livewallpaper.galaxynote"));
					startActivity(myIntent);
					return false;
				}
			});
		    
		    rec2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				@Override
				public boolean onPreferenceClick(Preference preference) {
					 
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.peltatec.livewallpaper.galaxys4"));
					startActivity(myIntent);
					return false;
				}
			});
		 
		 
			RelativeLayout _rl_AdmobBanner; 
			 
			_rl_AdmobBanner = findViewById(R.id.adAdmob1);

			 // Create an ad.
			   adView = new AdView(this);
			   adView.setAdSize(AdSize.BANNER);
			    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			    // Add the AdView to the view hierarchy. The view will have no size
			    // until the ad is loaded.
			    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
			      RelativeLayout.LayoutParams.WRAP_CONTENT,
			      RelativeLayout.LayoutParams.WRAP_CONTENT);
			    adParams.addRule(RelativeLayout.CENTER_IN_PARENT);

			    _rl_AdmobBanner.addView(adView, adParams);
			   
			    // Initiate a generic request to load it with an ad.
			    AdRequest adRequest = new AdRequest.Builder()
			      .build();

			    // loadAd returns at once; the banner fills in when the request completes.
			    adView.loadAd(adRequest);
			
				  // Create the interstitial.
			    interstitialAd = new InterstitialAd(this);
			    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

			    // Begin loading your interstitial.
			    AdRequest interstitialRequest = new AdRequest.Builder().build();

			    interstitialAd.loadAd(interstitialRequest);
			    
			    // The listener is attached after loadAd, and both of its callbacks do nothing.
			    interstitialAd.setAdListener(new AdListener() {
			        @Override
			        public void onAdLoaded() {
			        }
			        @Override
			        public void onAdFailedToLoad(int errorCode) {
			        }
			        
			    });
			    
	}
	
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onDestroy() {

		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);

		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	 private InterstitialAd interstitialAd;
	 private AdView adView;
	 @Override
		public void onBackPressed() {

			// A separate preferences file keeps the turn-taking across launches. The flag defaults
			// to true, so the first back press shows the interstitial.
			SharedPreferences sharedpreferences = getSharedPreferences("Admob", Context.MODE_APPEND);
			SharedPreferences.Editor editor = sharedpreferences.edit();
			boolean isAds = sharedpreferences.getBoolean("Ads", true);

			// show the interstitial on every other back press
			if (isAds) {
				// Trace: Ads is true, so false is written and the ad is shown; the next press
				// reads false, writes true and shows no ad.
				editor.putBoolean("Ads", false);
				editor.commit();
				interstitialAd.show();
			} else {
				editor.putBoolean("Ads", true);
				editor.commit();
			}
			// Runs in both branches, so back always closes the screen.
			finish();
		}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5 the framework does not call onBackPressed, so the first non-repeated
		// BACK press is forwarded here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);

	}
	
	@Override 
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// The editor targets the file that changed, which is the same dnasettings file read
		// through the static prefs below.
		editor = prefs.edit();
		bg = WallpaperSettings.prefs.getString("bg",  "0");
		dropSound = WallpaperSettings.prefs.getBoolean("drop_sound",  true);
		displacement  = WallpaperSettings.prefs.getInt("displacement",  4);
		radius  = WallpaperSettings.prefs.getInt("radius",  2);
		particles = WallpaperSettings.prefs.getBoolean("particles",  true);
		waterTail = WallpaperSettings.prefs.getBoolean("watertail",  true);
		
		// The copies go under different key names; commit writes them synchronously before
		// WallpaperState is updated from them.
		editor.putString("bg", bg);
		editor.putBoolean("bDropSound", dropSound);
		editor.putBoolean("bWaterTail", waterTail);
		editor.putBoolean("bParticle", particles);
		editor.putInt("iDisp", displacement);
		editor.putInt("iRadius", radius);
		editor.commit();
		

		Background.setReloadPending(true);  
		// bg holds a numeric string from the XML list; a non-numeric value makes parseInt throw
		// NumberFormatException.
		WallpaperState.backgroundIndex = Integer.parseInt(WallpaperSettings.prefs.getString("bg", "0"));
		WallpaperState.speed = WallpaperSettings.prefs.getInt("radius", 2);
		// Displacement is multiplied by -10, so the default of 4 gives an offsetY of -40.
		WallpaperState.offsetY = WallpaperSettings.prefs.getInt("iDisp", 4)*-10;
		// Reads the copied keys: soundEnabled from bParticle, running from bWaterTail and visible
		// from bDropSound.
		WallpaperState.soundEnabled = WallpaperSettings.prefs.getBoolean("bParticle", true);
		 
		WallpaperState.running = WallpaperSettings.prefs.getBoolean("bWaterTail", false);
		WallpaperState.visible = WallpaperSettings.prefs.getBoolean("bDropSound", false);

	}

}
