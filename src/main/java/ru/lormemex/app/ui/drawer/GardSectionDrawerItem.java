/*
 * A section header drawer item that keeps the library's behavior but inflates the app's own
 * section layout.
 */
package ru.lormemex.app.ui.drawer;

import android.support.annotation.LayoutRes;

import com.mikepenz.materialdrawer.model.SectionDrawerItem;

import ru.lormemex.app.R;

public class GardSectionDrawerItem extends SectionDrawerItem {

    @Override
    @LayoutRes
    public int getLayoutRes() {
        return R.layout.gard_drawer_item_section;
    }
}
