/*
 * Shows one goods item with an image slider, details, cart quantity, favorite and comparison
 * buttons, and a technical properties table. The item arrives as a Serializable argument. Its id
 * drives the database queries, and the field is replaced by the live copy each time the item
 * observer fires. onActivityCreated wires the certificate and chart links, the cart callback and
 * the quantity watcher. It also attaches observers for the item, its images and its properties,
 * first removing any earlier observer of each source. The slider's auto-cycle stops in onPause and
 * restarts in onResume only when it has more than one child. For logged-in users whose cart lacks
 * the item, scrolling past a fixed depth reveals a top add-to-cart button.
 */
package ru.lormemex.app.ui.goodsitem;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.github.ivbaranov.mfb.MaterialFavoriteButton;

import java.util.Locale;

import ru.lormemex.app.Constants;
import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.model.GoodsImage;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.GoodsItemFragmentBinding;
import ru.lormemex.app.sync.GardSyncAdapter;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.EditQuantityTextWatcher;
import ru.lormemex.app.ui.cart.UpdateCartClickCallback;
import ru.lormemex.app.ui.common.Guide;
import ru.lormemex.app.ui.common.HasGuide;
import ru.lormemex.app.ui.compare.ToCompareViewModel;
import ru.lormemex.app.ui.compare.UpdateInComparisonClickCallback;
import ru.lormemex.app.ui.favorites.FavoriteViewModel;
import ru.lormemex.app.ui.goods.GoodsViewModel;
import ru.lormemex.app.util.AutoClearedValue;
import ru.lormemex.app.util.Utility;

/**
 * Goods item fragment.
 */
public class GoodsItemFragment extends Fragment implements ScrollViewListener, HasGuide {
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Bundle key for the item stored by newInstance.
     */
    private static final String ARG_GOODS_ITEM = "goods_item";
    private AutoClearedValue<GoodsItemFragmentBinding> binding;
    /**
     * Slider taken from the binding in onCreateView; onPause, onResume and the observers use it
     * directly.
     */
    private SliderLayout sliderShow;
    /**
     * Starts as the argument copy and is replaced by each item the database emits, so later reads
     * of numberInCart or isFavorite see the latest copy.
     */
    private GoodsItem goodsItem;
    private ToCompareViewModel toCompareViewModel;

    public GoodsItemFragment() {
    }

    @SuppressWarnings("SameParameterValue")
    public static GoodsItemFragment newInstance(GoodsItem goodsItem) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_GOODS_ITEM, goodsItem);
        GoodsItemFragment fragment = new GoodsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GoodsItemFragmentBinding dataBinding =
                DataBindingUtil.inflate(inflater, R.layout.goods_item_fragment, container, false);
        binding = new AutoClearedValue<>(this, dataBinding);
        goodsItem = (GoodsItem) getArguments().getSerializable(ARG_GOODS_ITEM);
        // Needed so that onCreateOptionsMenu is called and can hide the log in/out item.
        setHasOptionsMenu(true);
        MainActivity activity = (MainActivity) getActivity();
        activity.setBackButton();

        // Update bottom navigation
        activity.updateBottomNavigation();

        // dismiss snackbar
        activity.dismissSnackbar();

        this.sliderShow = binding.get().slider;

        setTopButton();

        return dataBinding.getRoot();
    }

    private void setTopButton() {
        ScrollViewGoodsItem scrollView = binding.get().scrollItem;
        scrollView.setScrollViewListener(this);
    }

    @Override
    public void onScrollChanged(ScrollViewGoodsItem scrollView, int x, int y, int oldx, int oldy) {
        if (((MainActivity) getActivity()).isUserLoggedIn()) {
            if (goodsItem.numberInCart == 0) {
                // The threshold is 340 dp passed through Utility.convertDpToPixel. If that gives
                // 1020, then y = 1021 shows the top button and y = 1020 hides it. When the item is
                // already in the cart, this method leaves the button's visibility unchanged.
                int border = (int) Utility.convertDpToPixel(getContext(), 340.0F);
                if (y > border) {
                    binding.get().topItemCardAddToCartButton.setVisibility(View.VISIBLE);
                } else {
                    binding.get().topItemCardAddToCartButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Hide the log in/log out button
        MenuItem logInOut = menu.findItem(R.id.action_log_in_out);
        logInOut.setVisible(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Define button click callbacks
        ButtonCertChartClickCallback buttonCertClickCallback = certId -> {
            // The id is zero-padded to nine digits and appended to the base path as a PDF name; id
            // 1234 becomes 000001234.pdf. The locale is fixed, so the digits do not follow the
            // device locale.
            if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) getActivity()).browseUrl(String.format(new Locale("ru", "RU"),
                        Constants.CERTS_PATH + "%09d.pdf", certId));
            }
        };

        // Chart links follow the same naming scheme under the charts path.
        ButtonCertChartClickCallback buttonChartClickCallback = chartId -> {
            if (this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) getActivity()).browseUrl(String.format(new Locale("ru", "RU"),
                        Constants.CHARTS_PATH + "%09d.pdf", chartId));
            }
        };

        // Get view models
        GoodsViewModel goodsViewModel = ViewModelProviders.of(this).get(GoodsViewModel.class);
        CartViewModel cartViewModel = ViewModelProviders.of(this).get(CartViewModel.class);
        FavoriteViewModel favoriteViewModel = ViewModelProviders.of(this).get(FavoriteViewModel.class);
        toCompareViewModel = ViewModelProviders.of(this).get(ToCompareViewModel.class);

        // Observe the single goods item; an earlier view's observer is removed first, so each
        // update is delivered once.
        goodsViewModel.getGoodsItem(goodsItem.id).removeObservers(this);
        // Each emission rebinds the whole card: callbacks, toolbar, favorite state and comparison
        // callback. It also starts the guide again.
        goodsViewModel.getGoodsItem(goodsItem.id).observe(this, item -> {
            // Later reads of the field, such as numberInCart in onScrollChanged, see this copy.
            goodsItem = item;
            binding.get().setGoodsItem(item);

            // Set button callbacks
            binding.get().setButtonCertClickCallback(buttonCertClickCallback);
            binding.get().setButtonChartClickCallback(buttonChartClickCallback);

            //noinspection ConstantConditions
            String code = String.format(getString(R.string.code) + " %08d", goodsItem.id);
            ((MainActivity) getActivity()).setBigWhiteToolbar(code, goodsItem.name);

            // An empty image path hides the slider and its white background.
            if (goodsItem.image.equals("")) {
                sliderShow.setVisibility(View.GONE);
                binding.get().whiteBg.setVisibility(View.GONE);
            } else if (!goodsViewModel.isUpdate()) {
                DefaultSliderView sliderView = new DefaultSliderView(getContext());
                sliderView
                        .image(GardSyncAdapter.serverUrl(getContext()) + goodsItem.image)
                        .error(R.drawable.no_photo)
                        .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
                sliderShow.addSlider(sliderView);
                sliderShow.setCustomIndicator(binding.get().customIndicator);
            }

            // Favoriting a product
            MaterialFavoriteButton favoriteButton = binding.get().favoriteButton;
            // isFavorite is a nullable Integer; null or zero shows the item as not favorite.
            favoriteButton.setFavorite(goodsItem.isFavorite != null && goodsItem.isFavorite > 0, false);
            favoriteButton.setOnClickListener(v -> {
                // The button toggles first, and its new state decides whether the id is added to
                // or removed from favorites.
                favoriteButton.toggleFavorite();
                if (favoriteButton.isFavorite()) {
                    favoriteViewModel.add(goodsItem.id);
                } else {
                    favoriteViewModel.delete(goodsItem.id);
                }
            });

            // Add good to comparison
            setUpdateInComparisonClickCallback(goodsItem, binding.get());

            startGuide();
        });

        // Load all images
        goodsViewModel.getImages(goodsItem.id).removeObservers(this);
        // Each image is appended as a slide after the main one, with the no-photo drawable as its
        // empty placeholder.
        goodsViewModel.getImages(goodsItem.id).observe(this, images -> {
            if (images != null) {
                for (GoodsImage image : images) {
                    DefaultSliderView sliderView = new DefaultSliderView(getContext());
                    sliderView
                            .image(GardSyncAdapter.serverUrl(getContext()) + image.src)
                            .empty(R.drawable.no_photo)
                            .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
                    sliderShow.addSlider(sliderView);
                }
                // With no extra images, auto-cycling stops, the indicator is hidden, and a
                // transformer that does nothing replaces the page animation, so the single main
                // slide stays still.
                if (images.size() == 0) {
                    sliderShow.stopAutoCycle();
                    binding.get().customIndicator.setVisibility(View.GONE);
                    sliderShow.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        public void onTransform(View view, float v) {}
                    });
                }
            }
        });

        // Binds the argument copy right away, so the card has content before the database item
        // arrives.
        binding.get().setGoodsItem(goodsItem);

        // Add to Cart
        UpdateCartClickCallback updateCartClickCallback = (item, quantity) -> {
            cartViewModel.updateCartItem(item, quantity);
            binding.get().topItemCardAddToCartButton.setVisibility(View.GONE);
        };
        binding.get().setUpdateCartCallback(updateCartClickCallback);
        // The watcher gets the argument copy of the item, the quantity field and the cart view
        // model.
        EditQuantityTextWatcher textWatcher =
                new EditQuantityTextWatcher(goodsItem, binding.get().itemCardNumberField, cartViewModel);
        binding.get().itemCardNumberField.addTextChangedListener(textWatcher);

        // Login state is read once here, when the fragment's view is set up.
        binding.get().setIsUserLoggedIn(((MainActivity) getActivity()).isUserLoggedIn());

        PropertiesViewModel propertiesViewModel = ViewModelProviders.of(this).get(PropertiesViewModel.class);

        setProperties(propertiesViewModel);
    }

    // Pause-stop auto-slide button
    @Override
    public void onPause() {
        // Auto-cycling stops while the fragment is not in the foreground.
        sliderShow.stopAutoCycle();
        super.onPause();
    }

    //Resume auto-slide button
    @Override
    public void onResume() {
        // Auto-cycling resumes, and the indicator shows, only when the slider has more than one
        // child; with one child or none it stays still.
        if (sliderShow.getChildCount() > 1) {
            sliderShow.startAutoCycle();
            binding.get().customIndicator.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    public void startGuide() {
        // The guide points at the certificate button if it is visible, otherwise at the drawing
        // button if that is visible, otherwise at nothing.
        Runnable r = () -> {
            MainActivity activity = (MainActivity) getActivity();
            View certificateDrawingButton = null;
            if (binding.get().certificateButton.getVisibility() == View.VISIBLE) {
                certificateDrawingButton = binding.get().certificateButton;
            } else if (binding.get().drawingButton.getVisibility() == View.VISIBLE) {
                certificateDrawingButton = binding.get().drawingButton;
            }
            new Guide(activity, activity.isUserLoggedIn())
                    .setCertificateDrawingButton(certificateDrawingButton)
                    .setScrollView(binding.get().scrollItem)
                    .showGoodsItemFragmentGuide();
        };

        // Posting defers the guide until after the current message on this thread's looper, so the
        // bound values have been applied before visibility is checked.
        new Handler().post(r);
    }

    @SuppressLint("SetTextI18n")
    private void setProperties(PropertiesViewModel propertiesViewModel) {
        propertiesViewModel.getProperties(goodsItem.id).removeObservers(this);
        // Each emission clears the table and rebuilds it, so repeated emissions do not stack rows.
        propertiesViewModel.getProperties(goodsItem.id).observe(this, properties -> {
            if (properties != null && properties.size() > 0) {
                TableLayout tl = binding.get().technicalPropsTable;
                tl.removeAllViews();
                // i counts only the rows actually added, so skipping the warranty entry does not
                // break the alternation: rows 1, 3 and 5 use the white layout, and rows 2 and 4
                // the grey one.
                @SuppressWarnings("ConstantConditions") int i = 0;
                String warranty = null;
                for (Property property : properties) {
                    // The property with this name becomes a separate warranty line instead of a
                    // table row; if several have it, the last one wins.
                    if (property.name.equals("Гарантия")) {
                        warranty = property.value;
                        continue;
                    }
                    LayoutInflater inflater = getActivity().getLayoutInflater();
                    TableRow row;
                    i++;
                    if (i % 2 == 0) {
                        row = (TableRow) inflater.inflate(R.layout.technical_props_grey_row, tl, false);
                    } else {
                        row = (TableRow) inflater.inflate(R.layout.technical_props_white_row, tl, false);
                    }

                    TextView headerTV = (TextView) inflater.inflate(R.layout.technical_props_header,
                            row, false);
                    TextView valueTV = (TextView) inflater.inflate(R.layout.technical_props_value,
                            row, false);
                    headerTV.setText(property.name);
                    // Value and unit are joined with a single space.
                    valueTV.setText(property.value + " " + property.type);
                    row.addView(headerTV);
                    row.addView(valueTV);
                    //noinspection ConstantConditions
                    tl.addView(row);
                }
                if (warranty != null) {
                    binding.get().warranty.setVisibility(View.VISIBLE);
                    binding.get().warranty.setText(String.format(getString(R.string.warranty), warranty));
                }
            } else {
                // With no properties, the section's divider and header are hidden; the warranty
                // line keeps its previous state.
                binding.get().technicalPropsLineDivider.setVisibility(View.GONE);
                binding.get().technicalPropsHeader.setVisibility(View.GONE);
            }
        });
    }

    private void setUpdateInComparisonClickCallback(GoodsItem goodsItem,
                                                    GoodsItemFragmentBinding binding) {
        // Reads the goodsItem passed in, which is the copy from the emission that set this
        // callback. A null or zero isInComparison adds the item; any other value removes it.
        UpdateInComparisonClickCallback updateInComparisonClickCallback = () -> {
            if (goodsItem.isInComparison == null || goodsItem.isInComparison == 0) {
                toCompareViewModel.add(goodsItem.id);
            } else {
                toCompareViewModel.delete(goodsItem.id);
            }
        };

        binding.setUpdateInComparisonClickCallback(updateInComparisonClickCallback);
    }
}
