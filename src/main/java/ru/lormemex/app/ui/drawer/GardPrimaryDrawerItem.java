/*
 * A primary drawer item that keeps the library item's behavior but inflates the app's own primary
 * item layout.
 */
package ru.lormemex.app.ui.drawer;

import android.support.annotation.LayoutRes;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import ru.lormemex.app.R;

public class GardPrimaryDrawerItem extends PrimaryDrawerItem {
    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.gard_drawer_item_primary;
    }
}
