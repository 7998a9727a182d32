/*
 * Static binding adapters that layouts use by attribute name: two set a view's visibility from a
 * boolean, and one loads an image.
 */
package ru.lormemex.app.ui.common;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ru.lormemex.app.R;
import ru.lormemex.app.sync.GardSyncAdapter;

public class BindingAdapters {

    @BindingAdapter("visibleGone")
    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("visibleInvisible")
    public static void showMakeInvisible(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        // A null or empty url shows the no_photo drawable without any request. Otherwise url is
        // treated as a path on the server and appended to serverUrl, and no_photo is also shown if
        // the load fails.
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.no_photo);
        } else {
            Picasso.with(view.getContext()).load(GardSyncAdapter.serverUrl(view.getContext()) + url).error(R.drawable.no_photo).into(view);
        }
    }
}
