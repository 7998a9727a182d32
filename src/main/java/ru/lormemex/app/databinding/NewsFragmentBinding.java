/*
 * Wraps a ConstraintLayout root holding an image slider, its page indicator and a RecyclerView of
 * news, and exposes the three as public fields. The views are found by id through a fixed
 * id-to-slot table, while the root takes slot 0 by its layout tag. There are no variables, so a
 * rebind pass only clears the dirty flag. Callers get an instance from the inflate or bind
 * methods, which all end in the constructor after the root's tag is checked.
 */
package ru.lormemex.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import ru.lormemex.app.R;

/**
 * Binds the news_fragment layout: two texts and an action button that CustomSnackbar fills in
 * itself. Nothing is bound.
 */
public class NewsFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the ids take 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.custom_indicator, 2);
        sViewsWithIds.put(R.id.news_list, 3);
    }
    // views
    @NonNull
    public final PagerIndicator customIndicator;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView newsList;
    @NonNull
    public final SliderLayout slider;
    private long mDirtyFlags = -1L;

    public NewsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three ids in the table above; a missing id leaves its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.customIndicator = (PagerIndicator) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because the other three views are matched by id, not by
        // a binding tag.
        this.mboundView0.setTag(null);
        this.newsList = (RecyclerView) bindings[3];
        this.slider = (SliderLayout) bindings[1];
        // Attaches this binding to the root so DataBindingUtil can recover it from the view.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the super call passes 0, so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NewsFragmentBinding>inflate(inflater, R.layout.news_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then checks the root's tag in bind.
        return bind(inflater.inflate(R.layout.news_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static NewsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from news_fragment fails this check and throws instead of being
        // wrapped.
        if (!"layout/news_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsFragmentBinding(bindingComponent, view);
    }
}
