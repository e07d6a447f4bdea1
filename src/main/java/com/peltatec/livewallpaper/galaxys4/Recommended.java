/*
 * Preference row with a custom layout that shows a drawable. The drawable is read from the first
 * styled attribute when the row is built and can be swapped later through updateIcon.
 */
package com.peltatec.livewallpaper.galaxys4;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class Recommended extends Preference {

    private Drawable icon;

    public Recommended(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Recommended(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setLayoutResource(R.layout.recommended);

        TypedArray array = context.obtainStyledAttributes(attrs, Resources2.Attributes.attrIds, defStyle, 0);
        icon = array.getDrawable(0);
        // Recycled once the drawable is read, since the TypedArray is not used again.
        array.recycle();
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        ImageView imageView = view.findViewById(R.id.icon);
        if (imageView != null && icon != null) {
            imageView.setImageDrawable(icon);
        }
    }

    public void updateIcon(Drawable icon) {
        // Compares while allowing null on either side. Only a real change stores the new drawable
        // and calls notifyChanged, which rebinds the view so that onBindView sets the image.
        if ((icon == null && this.icon != null) || (icon != null && !icon.equals(this.icon))) {
            this.icon = icon;
            notifyChanged();
        }
    }
}
