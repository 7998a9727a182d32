// Stand-in for com.getkeepsafe.taptargetview.TapTarget (TapTargetView, whose served builds take no support Toolbar): only the members the project calls.
package com.getkeepsafe.taptargetview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * One step of a tour: its title and description. Where it points and how it looks are not drawn
 * by this stand-in, so those settings are accepted and left unused.
 */
public class TapTarget {
    final CharSequence title;
    final CharSequence description;

    private TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public static TapTarget forBounds(Rect bounds, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public TapTarget icon(Drawable icon) {
        return this;
    }

    public TapTarget descriptionTextSize(int sp) {
        return this;
    }

    public TapTarget id(int id) {
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        return this;
    }

    public TapTarget targetRadius(int targetRadius) {
        return this;
    }

    public TapTarget targetCircleColor(int targetCircleColor) {
        return this;
    }
}
