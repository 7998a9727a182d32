/*
 * Lists the child categories of the Category passed through newInstance() and routes a tap either
 * deeper into categories or on to producers. onCreateView inflates the list and resets the host
 * activity's title, toolbar and navigation. onActivityCreated then builds the adapter and
 * subscribes it to the view model's LiveData, so that order matters. The binding and adapter are
 * held in AutoClearedValue instances tied to this fragment. The host must be MainActivity, because
 * it is cast without a check.
 */
package ru.lormemex.app.ui.categories;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.databinding.CategoriesListBinding;
import ru.lormemex.app.util.AutoClearedValue;

public class CategoriesFragment extends Fragment {
    private static final String ARG_PARENT_CATEGORY = "parent_category";
    private final String LOG_TAG = this.getClass().getSimpleName();
    private AutoClearedValue<CategoriesListAdapter> adapter;
    private AutoClearedValue<CategoriesListBinding> binding;
    private Category parentCategory;
    /**
     * Taps are ignored unless the fragment is at least STARTED, so no navigation begins from a
     * stopped fragment.
     */
    private final CategoryClickCallback categoryClickCallback = category -> {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // A category with subcategories lists them; one without lists its producers.
            LiveData<List<Category>> subcategories =
                    ViewModelProviders.of(this).get(CategoriesViewModel.class).getSubcategories(category.id);
            // The observer removes itself on the first delivery, so a later database change cannot
            // trigger a second navigation.
            subcategories.observe(this, list -> {
                subcategories.removeObservers(this);
                // A null or empty result counts as having no subcategories and leads to producers.
                if (list != null && list.size() > 0) {
                    ((MainActivity) getActivity()).navigateToCategories(category);
                } else {
                    ((MainActivity) getActivity()).navigateToProducers(category);
                }
            });
        }
    };

    public static CategoriesFragment newInstance(Category mainCategory) {
        Bundle args = new Bundle();
        // The parent is stored as Serializable, so Category must implement Serializable for this
        // to work.
        args.putSerializable(ARG_PARENT_CATEGORY, mainCategory);

        CategoriesFragment fragment = new CategoriesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CategoriesListBinding dataBinding = DataBindingUtil.inflate(
                inflater, R.layout.categories_list, container, false);

        binding = new AutoClearedValue<>(this, dataBinding);

        // A fragment not created through newInstance() has no arguments, so this call throws.
        parentCategory = (Category) getArguments().getSerializable(ARG_PARENT_CATEGORY);

        MainActivity mainActivity = (MainActivity) getActivity();

        // The activity chrome is reset every time the view is created, so returning here through
        // the back stack restores this screen's title and toolbar.
        mainActivity.setRegularTitle(parentCategory.name);
        mainActivity.replaceDrawerToBackButton();
        mainActivity.setRegularToolbar();
        mainActivity.updateBottomNavigation();
        mainActivity.dismissSnackbar();

        return dataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CategoriesViewModel categoriesViewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);
        CategoriesListAdapter categoriesListAdapter = new CategoriesListAdapter(categoryClickCallback);
        // binding.get() is valid here because onCreateView has already run.
        binding.get().categoriesList.setAdapter(categoriesListAdapter);
        this.adapter = new AutoClearedValue<>(this, categoriesListAdapter);

        subscribeUi(categoriesViewModel);
    }

    private void subscribeUi(CategoriesViewModel categoriesViewModel) {
        // A null or empty result is skipped, so the list keeps its previous rows when a query
        // yields nothing.
        // An earlier view's observer is removed first, so each update is delivered once.
        categoriesViewModel.getCategories(parentCategory.id).removeObservers(this);
        categoriesViewModel.getCategories(parentCategory.id).observe(this, categories -> {
            // update list each time data changes
            if (categories != null && categories.size() > 0) {
                adapter.get().setCategoriesList(categories);
            }
        });
    }

}
