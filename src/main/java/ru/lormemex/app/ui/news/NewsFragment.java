/*
 * Shows the news screen: a banner slider sized to a quarter of the screen width above a list of
 * news items, both fed from NewsFragmentViewModel's live queries. onCreateView inflates the
 * layout, sets up the activity's toolbar and sizes the slider. onActivityCreated then attaches the
 * adapter and subscribes, so the binding must exist before subscription. Taps on news rows and
 * banners open their links through MainActivity. startGuide shows one of two walkthroughs
 * depending on whether the user is logged in.
 */
package ru.lormemex.app.ui.news;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.util.List;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.Banner;
import ru.lormemex.app.data.model.News;
import ru.lormemex.app.databinding.NewsFragmentBinding;
import ru.lormemex.app.sync.GardSyncAdapter;
import ru.lormemex.app.ui.common.Guide;
import ru.lormemex.app.ui.common.HasGuide;
import ru.lormemex.app.util.AutoClearedValue;

public class NewsFragment extends Fragment implements HasGuide {

    private final String LOG_TAG = getClass().getSimpleName();

    private AutoClearedValue<NewsFragmentBinding> binding;
    private AutoClearedValue<NewsAdapter> adapter;

    private SliderLayout sliderShow;

    /**
     * Ignores taps unless the fragment is at least STARTED, so a click arriving while it is
     * stopped or being torn down does not open a link.
     */
    private final NewsClickCallback newsClickCallback = news -> {
        if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((MainActivity) getActivity()).browseUrl(news.link);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final NewsFragmentBinding dataBinding =
                DataBindingUtil.inflate(inflater, R.layout.news_fragment,container, false);
        binding = new AutoClearedValue<>(this, dataBinding);

        // Needed so that onCreateOptionsMenu below is called and can reveal the contacts item.
        setHasOptionsMenu(true);

        MainActivity activity = ((MainActivity) getActivity());
        activity.setRegularTitle(getString(R.string.news));
        activity.updateBottomNavigation();
        activity.setRegularToolbar();
        activity.removeBackButton();
        activity.setDrawerButton();

        // Runs after the binding is stored, since setSlider reads the slider view from it.
        setSlider();

        return dataBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only switches visibility; the item must already exist in the activity's menu, otherwise
        // findItem returns null.
        menu.findItem(R.id.action_contacts).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setSlider() {
        sliderShow = binding.get().slider;

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // The slider keeps a 4:1 ratio: on a display 1080 pixels wide it becomes 270 pixels tall.
        int height = width/4;

        // The cast holds only while the slider's parent in the layout is a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) sliderShow.getLayoutParams();
        params.height = height;
        sliderShow.setLayoutParams(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        NewsFragmentViewModel newsFragmentViewModel = ViewModelProviders.of(this).get(NewsFragmentViewModel.class);

        NewsAdapter newsAdapter = new NewsAdapter(newsClickCallback);
        adapter = new AutoClearedValue<>(this, newsAdapter);
        // The adapter starts empty; rows appear once the news observer delivers a non-empty list.
        binding.get().newsList.setAdapter(newsAdapter);

        subscribeUi(newsFragmentViewModel);
    }

    private void subscribeUi(NewsFragmentViewModel newsFragmentViewModel) {
        // An earlier view's observer is removed first, so each update is delivered once.
        newsFragmentViewModel.getBanners().removeObservers(this);
        newsFragmentViewModel.getBanners().observe(this, (List<Banner> bannerList) -> {

            if (bannerList != null && bannerList.size() != 0) {
                sliderShow.setVisibility(View.VISIBLE);
                // Clears earlier slides first, so a repeated update replaces the banners instead
                // of appending to them.
                sliderShow.removeAllSliders();
                for (Banner banner : bannerList) {
                    DefaultSliderView sliderView = new DefaultSliderView(getContext());
                    // Banner images are addressed relative to the server URL, with a placeholder
                    // shown if loading fails; each slide opens its own banner's link when tapped.
                    sliderView
                            .image(GardSyncAdapter.serverUrl(getContext()) + banner.img)
                            .error(R.drawable.no_photo)
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener((BaseSliderView slider) -> {
                                ((MainActivity) getActivity()).browseUrl(banner.link);
                            });
                    sliderShow.addSlider(sliderView);
                }
                sliderShow.setCustomIndicator(binding.get().customIndicator);
            } else {
                // A null or empty banner list hides the slider entirely, freeing its space for the
                // list.
                sliderShow.setVisibility(View.GONE);
            }

        });
        newsFragmentViewModel.getNews().removeObservers(this);
        newsFragmentViewModel.getNews().observe(this, (List<News> list) -> {
            // Null or empty results are ignored, so the list keeps the last non-empty data it
            // showed.
            if (list != null && list.size() > 0) {
                adapter.get().setList(list);
            }
        });
    }

    @Override
    public void startGuide() {
        // Logged-out users get the first guide over four bottom navigation items (positions 0 to
        // 3). Logged-in users get the second guide, which points at positions 1 and 3, with
        // position 3 treated as the cart button.
        Runnable r = () -> {
            final MainActivity activity = ((MainActivity) getActivity());
            boolean userIsLoggedIn = activity.isUserLoggedIn();

            if (!userIsLoggedIn) {
                new Guide(activity, false)
                        .setHomeButton(activity.getBottomNavigationItemViewAtPosition(0))
                        .setCatalogButton(activity.getBottomNavigationItemViewAtPosition(1))
                        .setFavoritesButton(activity.getBottomNavigationItemViewAtPosition(2))
                        .setSearchButton(activity.getBottomNavigationItemViewAtPosition(3))
                        .showFirstNewsFragmentGuide();
            } else {
                new Guide(activity, true)
                        .setCatalogButton(activity.getBottomNavigationItemViewAtPosition(1))
                        .setCartButton(activity.getBottomNavigationItemViewAtPosition(3))
                        .showSecondNewsFragmentGuide();
            }
        };
        // Posting defers the guide to a later turn of this thread's looper, after the work
        // currently running, such as the view setup, has finished.
        new Handler().post(r);
    }
}
