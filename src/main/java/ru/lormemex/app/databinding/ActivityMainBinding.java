/*
 * Gives the main activity typed, non-null handles on its views. The constructor walks the view
 * tree once through mapBindings using the id-to-slot table, then casts each slot into its field.
 * Both bind overloads and all four inflate overloads end at that constructor. With nothing bound,
 * the dirty flag only tracks whether a rebind is queued, and executeBindings merely clears it.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mancj.materialsearchbar.MaterialSearchBar;

import ru.lormemex.app.R;

/**
 * Binding for the main activity's layout: the toolbar with its white-toolbar titles, the fragment
 * container inside the frame the cart bar and the search bar show in, and the bottom navigation. No
 * variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Nothing is included from another layout, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view has a binding expression, so all are found by id. Slot 0 is the tagged root.
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the indexes read in the constructor. Renumbering only
        // one side would cast the wrong view.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.white_toolbar_titles, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_subtitle, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.bottom_navigation, 7);
        // search_bar takes the last slot, 8, which gives nine slots counting the root.
        sViewsWithIds.put(R.id.search_bar, 8);
    }
    // views
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CoordinatorLayout contentFrame;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialSearchBar searchBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarSubtitle;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final LinearLayout whiteToolbarTitles;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 for the root and 1 to 8 for the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bottomNavigation = (BottomNavigationView) bindings[7];
        this.container = (FrameLayout) bindings[6];
        this.contentFrame = (CoordinatorLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so bind rejects this same root a second
        // time.
        this.mboundView0.setTag(null);
        // The cast throws ClassCastException if the view with this id is not a MaterialSearchBar.
        this.searchBar = (MaterialSearchBar) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        this.toolbarSubtitle = (TextView) bindings[4];
        this.toolbarTitle = (TextView) bindings[3];
        this.whiteToolbarTitles = (LinearLayout) bindings[2];
        // Links the root view to this binding.
        setRootTag(root);
        // Queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks a rebind as pending; there are no per-variable bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and zeroed under the lock that invalidateAll also takes. There are
            // no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and builds the binding.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then verified by bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Only a view carrying this layout's tag is accepted; a root already bound has a cleared
        // tag and fails.
        if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        // Shows the tag that was found, which may be null.
        throw new RuntimeException("view tag isn't correct on view:" + tag);
    }
}
