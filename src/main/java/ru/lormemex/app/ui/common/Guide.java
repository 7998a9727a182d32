/*
 * Shows one-time onboarding overlays built with TapTargetView sequences, highlighting views the
 * caller registers through the chained setters before calling a show method. Each show method
 * checks a SharedPrefsHelper flag, and sometimes the login state or a registered view, and sets
 * that flag when its sequence either finishes or is cancelled, so a guide appears at most once.
 * The goods-list guides run as a chain: filters button, then compare and favorites, then add to
 * cart. The goods-item intro leads into the certificate-drawing guide in the same way. A step
 * moves on to the next only when its sequence finishes, not when it is cancelled; a step that is
 * skipped because it was already shown also moves on.
 */
package ru.lormemex.app.ui.common;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import ru.lormemex.app.MainActivity;
import ru.lormemex.app.R;
import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.ui.goods.GoodsAdapter;
import ru.lormemex.app.ui.goodsitem.ScrollViewGoodsItem;
import ru.lormemex.app.util.Utility;

public class Guide {
    /**
     * Decides which guides apply: the first news guide only runs when logged out, while the second
     * news guide and the add-to-cart guide only run when logged in.
     */
    private final boolean userLoggedIn;
    private final String LOG_TAG = this.getClass().getSimpleName();
    /**
     * Targets for the news guides; only homeButton is null-checked before use.
     */
    private View homeButton, catalogButton, favoritesButton, cartButton, searchButton;
    /**
     * Supplies the filters, compare, favorites and to-cart button views for the goods-list chain;
     * showGoodsFragmentGuide does nothing while this is null.
     */
    private GoodsAdapter goodsAdapter;
    /**
     * Must actually be a ScrollViewGoodsItem, because showCertificateDrawingGuide casts it to
     * attach its scroll listener.
     */
    private ScrollView goodsItemScrollView;
    private View filtersBottomPanel, filtersUnfoldButton;
    private View certificateDrawingButton;
    /**
     * In-memory guard so the scroll listener, which can fire many times while resting at the
     * bottom, starts the certificate sequence only once before the preference is written.
     */
    private boolean certificateDrawingGuideWasShown;
    private final MainActivity activity;

    public Guide(MainActivity activity, boolean userLoggedIn) {
        this.activity = activity;
        this.userLoggedIn = userLoggedIn;
    }

    /**
     * Every setter stores its argument and returns this, so the views can be registered in one
     * chained expression before a show method reads them.
     */
    public Guide setHomeButton(View homeButton) {
        this.homeButton = homeButton;
        return this;
    }

    public Guide setCatalogButton(View catalogButton) {
        this.catalogButton = catalogButton;
        return this;
    }

    public Guide setFavoritesButton(View favoritesButton) {
        this.favoritesButton = favoritesButton;
        return this;
    }

    public Guide setCartButton(View cartButton) {
        this.cartButton = cartButton;
        return this;
    }

    public Guide setSearchButton(View searchButton) {
        this.searchButton = searchButton;
        return this;
    }

    public Guide setGoodsAdapter(GoodsAdapter goodsAdapter) {
        this.goodsAdapter = goodsAdapter;
        return this;
    }

    public Guide setFiltersBottomPanel(View filtersBottomPanel) {
        this.filtersBottomPanel = filtersBottomPanel;
        return this;
    }

    public Guide setFiltersUnfoldButton(View filtersUnfoldButton) {
        this.filtersUnfoldButton = filtersUnfoldButton;
        return this;
    }

    public Guide setCertificateDrawingButton(View certificateDrawingButton) {
        this.certificateDrawingButton = certificateDrawingButton;
        return this;
    }

    public Guide setScrollView(ScrollView scrollView) {
        this.goodsItemScrollView = scrollView;
        return this;
    }

    public void showFirstNewsFragmentGuide() {
        // Runs only for a logged-out user who has not seen this tour, and only once the toolbar
        // and home button exist, since the last two targets are toolbar menu items.
        if (!userLoggedIn && !new SharedPrefsHelper(activity).firstNewsGuideWasShown() && activity.getToolbar() != null && homeButton != null) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            Drawable infoTourIcon = ContextCompat.getDrawable(activity, R.drawable.ic_info);
            // The intro target is a square twice the icon's intrinsic size, offset so its centre
            // is the screen centre; for a 24px icon on a 1080x1920 display the 48x48 box moves to
            // (516, 936), centred at (540, 960).
            Rect startTourIconTarget = new Rect(0, 0, infoTourIcon.getIntrinsicWidth() * 2, infoTourIcon.getIntrinsicHeight() * 2);
            startTourIconTarget.offset(displaymetrics.widthPixels / 2 - infoTourIcon.getIntrinsicWidth(), displaymetrics.heightPixels / 2 - infoTourIcon.getIntrinsicHeight());
            Rect rightBottomTourIconTarget = new Rect(0, 0, infoTourIcon.getIntrinsicWidth() * 2, infoTourIcon.getIntrinsicHeight() * 2);
            rightBottomTourIconTarget.offset(displaymetrics.widthPixels - infoTourIcon.getIntrinsicWidth() - 64 - 56, displaymetrics.heightPixels - infoTourIcon.getIntrinsicHeight() - 56 - 16);

            // Targets are shown in the order listed: screen-centred intro, bottom buttons, then
            // the login and contacts toolbar items.
            new TapTargetSequence(activity)
                    .targets(TapTarget.forBounds(startTourIconTarget, activity.getString(R.string.guide_intro_title), activity.getString(R.string.guide_intro_description)).icon(infoTourIcon).descriptionTextSize(16).id(1),
                            TapTarget.forView(homeButton, activity.getString(R.string.guide_home_title), activity.getString(R.string.guide_home_description)).id(2),
                            TapTarget.forView(catalogButton, activity.getString(R.string.guide_catalog_title), activity.getString(R.string.guide_catalog_description)).id(3),
                            TapTarget.forView(favoritesButton, activity.getString(R.string.guide_favorites_title), activity.getString(R.string.guide_favorites_description)).id(5),
                            TapTarget.forView(searchButton, activity.getString(R.string.guide_search_title), activity.getString(R.string.guide_search_description)).id(6),
                            TapTarget.forToolbarMenuItem(activity.getToolbar(), R.id.action_log_in_out, activity.getString(R.string.guide_login_title), activity.getString(R.string.guide_login_description)).id(7),
                            TapTarget.forToolbarMenuItem(activity.getToolbar(), R.id.action_contacts, activity.getString(R.string.guide_contacts_title), activity.getString(R.string.guide_contacts_description)).id(8)
                    ).listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    // Finishing marks the tour as shown, so it is not offered again.
                    new SharedPrefsHelper(activity).setFirstNewsGuideWasShown();
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                    // Cancelling also marks it shown, so a dismissed tour is not repeated.
                    new SharedPrefsHelper(activity).setFirstNewsGuideWasShown();
                }
            }).start();
        }

    }

    public void showSecondNewsFragmentGuide() {
        // Shown only to logged-in users, once, pointing at the catalog and cart buttons.
        if (userLoggedIn && !new SharedPrefsHelper(activity).secondNewsGuideWasShown()) {
            new TapTargetSequence(activity)
                    .targets(
                            TapTarget.forView(catalogButton, activity.getString(R.string.guide_second_catalog_title), activity.getString(R.string.guide_second_catalog_description)).id(3),
                            TapTarget.forView(cartButton, activity.getString(R.string.guide_cart_title), activity.getString(R.string.guide_cart_description)).id(5)
                    ).listener(new TapTargetSequence.Listener() {
                @Override
                public void onSequenceFinish() {
                    new SharedPrefsHelper(activity).setSecondNewsGuideWasShown();
                }

                @Override
                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                }

                @Override
                public void onSequenceCanceled(TapTarget lastTarget) {
                    new SharedPrefsHelper(activity).setSecondNewsGuideWasShown();
                }
            }).start();
        }
    }

    public void showGoodsFragmentGuide() {
        if (goodsAdapter != null) {
            // The filters guide needs the adapter's filter button to be visible and the guide to
            // be unseen; otherwise control goes straight to the compare step.
            if (goodsAdapter.isFilterButtonVisible() && !new SharedPrefsHelper(activity).goodsFragmentFiltersGuideWasShown()) {
                // Takes the button's left compound drawable, which requires the filters button to
                // be an AppCompatButton; its width, converted from px to dp, sets the highlight
                // radius below.
                Drawable filtersIcon = ((AppCompatButton) goodsAdapter.getFiltersButton()).getCompoundDrawables()[0];
                new TapTargetSequence(activity)
                        .targets(TapTarget.forView(goodsAdapter.getFiltersButton(), activity.getString(R.string.guide_filters_button_title), activity.getString(R.string.guide_filters_button_description)).tintTarget(false).targetRadius(Utility.convertPxToDp(activity, filtersIcon.getIntrinsicWidth())))
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                new SharedPrefsHelper(activity).setGoodsFragmentFiltersGuideWasShown();
                                // The chain continues only after a finished sequence; cancelling
                                // ends the goods-list guides for this call.
                                showCompareFavoritesGuide();
                            }

                            @Override
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {
                                new SharedPrefsHelper(activity).setGoodsFragmentFiltersGuideWasShown();
                            }
                        })
                        .start();
            } else {
                // Filter button hidden or its guide already seen, so the compare step is tried
                // directly.
                showCompareFavoritesGuide();
            }
        }
    }

    private void showCompareFavoritesGuide() {
        // Needs more than one item in the adapter; with zero or one item neither the compare nor
        // the add-to-cart guide is shown.
        if (goodsAdapter.getItemCount() > 1) {
            if (!new SharedPrefsHelper(activity).goodsFragmentCompareGuideWasShown()) {
                // Highlights the compare button with a fixed radius of 64, then the favorites
                // button with the library's default styling.
                new TapTargetSequence(activity)
                        .targets(TapTarget.forView(goodsAdapter.getCompareButton(), activity.getString(R.string.guide_compare_button_title), activity.getString(R.string.guide_compare_button_description)).tintTarget(false).targetRadius(64),
                                TapTarget.forView(goodsAdapter.getFavoritesButton(), activity.getString(R.string.guide_favorites_button_title), activity.getString(R.string.guide_favorites_button_description)))
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                new SharedPrefsHelper(activity).setGoodsFragmentCompareGuideWasShown();
                                // As with the filters step, only a finished sequence moves on to
                                // the add-to-cart step.
                                showAddToCartGuide();
                            }

                            @Override
                            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            }

                            @Override
                            public void onSequenceCanceled(TapTarget lastTarget) {
                                new SharedPrefsHelper(activity).setGoodsFragmentCompareGuideWasShown();
                            }
                        })
                        .start();
            } else {
                showAddToCartGuide();
            }
        }
    }

    private void showAddToCartGuide() {
        // goodsAdapter is non-null here because this is reached only through
        // showGoodsFragmentGuide, which checks it first.
        if (userLoggedIn && !new SharedPrefsHelper(activity).goodsFragmentToCartGuideWasShown()) {
            new TapTargetSequence(activity)
                    .targets(TapTarget.forView(goodsAdapter.getToCartButton(), activity.getString(R.string.guide_to_cart_button_title), activity.getString(R.string.guide_to_cart_button_description)).tintTarget(false).targetRadius(64))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            new SharedPrefsHelper(activity).setGoodsFragmentToCartGuideWasShown();
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            new SharedPrefsHelper(activity).setGoodsFragmentToCartGuideWasShown();
                        }
                    })
                    .start();
        }
    }

    public void showFiltersFragmentGuide() {
        // Only filtersUnfoldButton is checked; filtersBottomPanel is used as the second target as
        // it stands.
        if (!new SharedPrefsHelper(activity).filtersFragmentGuideWasShown() && filtersUnfoldButton != null) {
            new TapTargetSequence(activity)
                    .targets(TapTarget.forView(filtersUnfoldButton, activity.getString(R.string.guide_filters_unfold_button_title), activity.getString(R.string.guide_filters_unfold_button_description)),
                            TapTarget.forView(filtersBottomPanel, activity.getString(R.string.guide_filters_bottom_title), activity.getString(R.string.guide_filters_bottom_description)).tintTarget(false).targetCircleColor(R.color.red_main))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            new SharedPrefsHelper(activity).setFiltersFragmentGuideWasShown();
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            new SharedPrefsHelper(activity).setFiltersFragmentGuideWasShown();
                        }
                    })
                    .start();
        }
    }

    public void showGoodsItemFragmentGuide() {
        // Same screen-centred intro target as the first news guide, built from the info icon's
        // intrinsic size.
        if (!new SharedPrefsHelper(activity).goodsItemFragmentIntroGuideWasShown()) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            Drawable infoTourIcon = ContextCompat.getDrawable(activity, R.drawable.ic_info);
            Rect startTourIconTarget = new Rect(0, 0, infoTourIcon.getIntrinsicWidth() * 2, infoTourIcon.getIntrinsicHeight() * 2);
            startTourIconTarget.offset(displaymetrics.widthPixels / 2 - infoTourIcon.getIntrinsicWidth(), displaymetrics.heightPixels / 2 - infoTourIcon.getIntrinsicHeight());
            new TapTargetSequence(activity)
                    .targets(TapTarget.forBounds(startTourIconTarget, activity.getString(R.string.guide_goods_item_intro_title), activity.getString(R.string.guide_goods_item_intro_description)).icon(infoTourIcon).descriptionTextSize(16))
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            // Finishing the intro hands over to the certificate-drawing guide;
                            // cancelling it stops there.
                            new SharedPrefsHelper(activity).setGoodsItemFragmentIntroGuideWasShown();
                            showCertificateDrawingGuide();
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            new SharedPrefsHelper(activity).setGoodsItemFragmentIntroGuideWasShown();
                        }
                    })
                    .start();
        } else {
            // Intro already seen, so go on to the certificate step, which does its own checks.
            showCertificateDrawingGuide();
        }
    }

    private void showCertificateDrawingGuide() {
        // Needs the certificate button to be registered and this guide to be unseen; the scroll
        // view is then taken from setScrollView.
        if (!new SharedPrefsHelper(activity).goodsItemFragmentCertificateDrawingGuideWasShown() && certificateDrawingButton != null) {
            ScrollViewGoodsItem scrollView = ((ScrollViewGoodsItem) goodsItemScrollView);
            // Show the guide once the scroll view reaches its bottom
            scrollView.setScrollViewListener((changedScrollView, x, y, oldx, oldy) -> {
                // The last child's bottom minus the visible bottom edge is zero only at the end of
                // scrolling: a child bottom of 3000 with height 1800 and scrollY 1200 gives 0.
                View view = changedScrollView.getChildAt(changedScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (changedScrollView.getHeight() + changedScrollView.getScrollY()));
                if (diff == 0 && !certificateDrawingGuideWasShown) {
                    certificateDrawingGuideWasShown = true;
                    // The highlight radius is the button's width converted from px to dp.
                    int buttonWidth = Utility.convertPxToDp(activity, certificateDrawingButton.getWidth());
                    new TapTargetSequence(activity)
                            .targets(TapTarget.forView(certificateDrawingButton, activity.getString(R.string.guide_goods_item_certificate_chart_title), activity.getString(R.string.guide_goods_item_certificate_chart_description)).tintTarget(false).targetRadius(buttonWidth))
                            .listener(new TapTargetSequence.Listener() {
                                @Override
                                public void onSequenceFinish() {
                                    new SharedPrefsHelper(activity).setGoodsItemFragmentCertificateDrawingGuideWasShown();
                                    // Removes the listener once the guide is done, so later
                                    // scrolls stop running the bottom check.
                                    scrollView.setScrollViewListener(null);
                                }

                                @Override
                                public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                                }

                                @Override
                                public void onSequenceCanceled(TapTarget lastTarget) {
                                    new SharedPrefsHelper(activity).setGoodsItemFragmentCertificateDrawingGuideWasShown();
                                    // Cancelling clears the listener and the flag in the same way
                                    // as finishing.
                                    scrollView.setScrollViewListener(null);
                                }
                            })
                            .start();
                }
            });

            // Posted so the scroll runs later on the UI thread, after the content has had a chance
            // to lay out; scrolling to the bottom fires the listener above, which then shows the
            // guide.
            goodsItemScrollView.post(() -> goodsItemScrollView.fullScroll(View.FOCUS_DOWN));
        }
    }
}
