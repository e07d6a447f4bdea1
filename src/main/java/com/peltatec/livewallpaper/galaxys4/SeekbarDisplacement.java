/*
 * Dialog preference that builds its own layout of a message label, a large value text and a seek
 * bar, configured from android-namespace attributes. Each move of the bar updates the value text,
 * saves the int and notifies change listeners at once, not when the dialog closes. The starting
 * position is taken from the saved value when the dialog view is created.
 */
package com.peltatec.livewallpaper.galaxys4;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekbarDisplacement extends DialogPreference implements SeekBar.OnSeekBarChangeListener {
	 
	private   TextView label, valueView;
	private   SeekBar seekBar;

	private   int progress = 0;
	private Context context;
	private  String message;
	private  String text;
	private   int defaultValue;
	private   int maxValue;
	 
	public SeekbarDisplacement(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		 
		String xmlns="http://schemas.android.com/apk/res/android";  
		message = attrs.getAttributeValue(xmlns, "dialogMessage");
		text = attrs.getAttributeValue(xmlns, "text");
		// If the attributes are absent, defaultValue falls back to 0 and max to 100.
		defaultValue = attrs.getAttributeIntValue(xmlns, "defaultValue", 0);
		maxValue = attrs.getAttributeIntValue(xmlns, "max", 100);
	 
	}
	 
	@Override
	protected void onBindDialogView(View v) {
		super.onBindDialogView(v);
		// onCreateDialogView has already run, so seekBar exists here.
		seekBar.setMax(maxValue);
		seekBar.setProgress(progress);
	}
	 
	@Override
	protected View onCreateDialogView() {
		LinearLayout.LayoutParams params;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);  
		layout.setPadding(6, 6, 6, 6);
	 
		label = new TextView(context);
		 		
		if (message != null) {
			label.setText(message);
		}
		layout.addView(label);
	 
		
		valueView = new TextView(context);
		valueView.setGravity(Gravity.CENTER_HORIZONTAL);
		valueView.setTextSize(32);
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		layout.addView(valueView, params);
		
	 
		seekBar = new SeekBar(context);
		// The listener is attached before setProgress, so a nonzero starting value fires
		// onProgressChanged and fills valueView.
		seekBar.setOnSeekBarChangeListener(this);
		layout.addView(seekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		if (shouldPersist()){
			progress = getPersistedInt(defaultValue);
		}
		
		 
		seekBar.setMax(maxValue);
		seekBar.setProgress(progress);
	 
		return layout;
	  }
	 
	  @Override
	  public void onProgressChanged(SeekBar seek, int newProgress, boolean fromUser) {
		 
		valueView.setText(String.valueOf(newProgress));
		// fromUser is not checked, so setProgress calls made in code also save the value and
		// notify listeners.
		if (shouldPersist())
			persistInt(newProgress);
		callChangeListener(newProgress);
	  }
	 
	 
	  public void onStartTrackingTouch(SeekBar seek) {}
	  public void onStopTrackingTouch(SeekBar seek) {}
	 
	 
    @Override
    protected void onSetInitialValue(boolean restore, Object defaultValue) {
     super.onSetInitialValue(restore, defaultValue);
     // When not restoring, progress starts at 0; the Object defaultValue argument is not read.
     progress = restore && shouldPersist() ? getPersistedInt(this.defaultValue) : 0;
    }      
 }
