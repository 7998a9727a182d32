/*
 * Builds a custom bottom bar from a data-bound layout with two text lines and a button, which
 * grows in and shrinks out vertically. The only way to get one is through make(), which inflates
 * the layout and stores the binding that setText and setAction later write to. Both setters return
 * the same instance, so calls can be chained before show().
 */
package ru.lormemex.app.ui.cart;

import android.databinding.DataBindingUtil;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import ru.lormemex.app.R;
import ru.lormemex.app.databinding.CustomSnackbarBinding;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    private CustomSnackbarBinding binding;

    /**
     * Private, so make() is the only path and the binding field is always set before any setter
     * runs.
     */
    private CustomSnackbar(ViewGroup parent, View content, CustomSnackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    // Make a Snackbar to display a message
    public static CustomSnackbar make(ViewGroup parent, int duration) {
        // With attachToRoot false the inflated root stays detached and is handed to the bar as its
        // content view.
        CustomSnackbarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.custom_snackbar, parent, false);
        // The callback holds the same root view, so the bar's enter and exit animations act on the
        // inflated content.
        ContentViewCallback callback = new ContentViewCallback(binding.getRoot());
        CustomSnackbar customSnackbar = new CustomSnackbar(parent, binding.getRoot(), callback);
        customSnackbar.binding = binding;
        customSnackbar.setDuration(duration);
        return customSnackbar;
    }

    /**
     * A null argument leaves that line unchanged, so setText(null, "x") updates only the second
     * line.
     */
    public CustomSnackbar setText(String text1, String text2) {
        if (text1 != null) {
            binding.text1.setText(text1);
        }
        if (text2 != null) {
            binding.text2.setText(text2);
        }
        return this;
    }

    // Set up a action on the Snackbar.
    public CustomSnackbar setAction(CharSequence text, final View.OnClickListener listener) {

        final Button actionView = binding.button;
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        // The caller's listener runs before dismiss(), so it still sees the bar as shown.
        actionView.setOnClickListener(view -> {
            listener.onClick(view);
            // Now dismiss the Snackbar
            dismiss();
        });

        return this;
    }

    /**
     * Scales the content on the Y axis from 0 to 1 on entry and from 1 to 0 on exit, using the
     * delay and duration the bar supplies.
     */
    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private final View content;

        ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Resetting the scale first makes the animation start fully collapsed even if an
            // earlier animation stopped partway.
            content.setScaleY(0f);
            ViewCompat.animate(content).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            content.setScaleY(1f);
            ViewCompat.animate(content).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
