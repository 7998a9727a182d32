/*
 * Every navigation request, whether from the drawer, the bottom navigation, the options menu or a
 * screen, goes through a navigate method and showScreen, which replaces the container and pushes a
 * back stack entry. The signed-in flag from SharedPrefsHelper decides the options menu title, the
 * bottom navigation menu and the drawer's account block. These are refreshed in onPostResume and
 * right after signing out. The cart total from CartViewModel drives the cart bar. Screens set the
 * toolbar and search through the public methods, and view models return results through the update
 * methods, which reach only the matching screen in front.
 */
package ru.lormemex.app;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BaseTransientBottomBar;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.util.List;
import java.util.Locale;

import ru.lormemex.app.data.SharedPrefsHelper;
import ru.lormemex.app.data.model.CartTotal;
import ru.lormemex.app.data.model.Category;
import ru.lormemex.app.data.model.GoodsItem;
import ru.lormemex.app.data.model.Invoice;
import ru.lormemex.app.data.model.Model;
import ru.lormemex.app.data.model.OrderSpecs;
import ru.lormemex.app.data.model.Producer;
import ru.lormemex.app.data.model.Property;
import ru.lormemex.app.databinding.ActivityMainBinding;
import ru.lormemex.app.search.CustomSuggestionsAdapter;
import ru.lormemex.app.search.SearchViewModel;
import ru.lormemex.app.search.Suggestion;
import ru.lormemex.app.sync.GardSyncAdapter;
import ru.lormemex.app.ui.cart.CartFragment;
import ru.lormemex.app.ui.cart.CartViewModel;
import ru.lormemex.app.ui.cart.CustomSnackbar;
import ru.lormemex.app.ui.categories.CategoriesFragment;
import ru.lormemex.app.ui.common.HasGuide;
import ru.lormemex.app.ui.compare.ComparisonFragment;
import ru.lormemex.app.ui.contacts.ContactsFragment;
import ru.lormemex.app.ui.credits.CreditsFragment;
import ru.lormemex.app.ui.drawer.GardPrimaryDrawerItem;
import ru.lormemex.app.ui.drawer.GardSectionDrawerItem;
import ru.lormemex.app.ui.favorites.FavoritesFragment;
import ru.lormemex.app.ui.filters.FiltersFragment;
import ru.lormemex.app.ui.finances.FinancesFragment;
import ru.lormemex.app.ui.goods.GoodsFragment;
import ru.lormemex.app.ui.goodsitem.GoodsItemFragment;
import ru.lormemex.app.ui.invoices.InvoiceDetailsFragment;
import ru.lormemex.app.ui.invoices.InvoicesFragment;
import ru.lormemex.app.ui.models.ModelsFragment;
import ru.lormemex.app.ui.news.NewsFragment;
import ru.lormemex.app.ui.orders.OrderDetailsFragment;
import ru.lormemex.app.ui.orders.OrdersFragment;
import ru.lormemex.app.ui.producers.ProducersFragment;
import ru.lormemex.app.ui.reserves.ReservesFragment;
import ru.lormemex.app.ui.sendorder.SendOrderFragment;
import ru.lormemex.app.util.Utility;

/**
 * The only activity: shows the screens as fragments in its container, under one toolbar, with the
 * drawer, the bottom navigation and the cart bar. The news screen is the root; every other screen
 * goes onto the back stack.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Identifiers that the drawer click listener maps to screens; updateAccountEntries adds and
     * removes DRAWER_ACCOUNT through DRAWER_CREDITS together, so those six exist only while signed
     * in.
     */
    private static final long DRAWER_HOME = 1;
    private static final long DRAWER_FAVORITES = 2;
    private static final long DRAWER_COMPARISON = 3;
    private static final long DRAWER_CONTACTS = 4;
    private static final long DRAWER_CART = 5;
    private static final long DRAWER_ORDERS = 6;
    private static final long DRAWER_CATALOG = 7;
    /**
     * The account section header gets an identifier only so it can be found and removed; a click
     * on it matches no branch.
     */
    private static final long DRAWER_ACCOUNT = 10;
    private static final long DRAWER_INVOICES = 11;
    private static final long DRAWER_STORE_RESERVES = 12;
    private static final long DRAWER_FUTURE_RESERVES = 13;
    private static final long DRAWER_FINANCES = 14;
    private static final long DRAWER_CREDITS = 15;

    private ActivityMainBinding binding;
    private Drawer drawer;
    private CustomSnackbar snackbar;
    /**
     * The last total showCartBar received; it is null until the first one arrives, which is why
     * the total found at start shows no bar.
     */
    private CartTotal lastCartTotal;
    /**
     * Which toolbar style is set; tintToolbarIcons reads it to choose the icon color.
     */
    private boolean whiteToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The toolbar must become the support action bar first; the drawer toggle and every
        // getSupportActionBar call below rely on it.
        setSupportActionBar(binding.toolbar);

        // Built with the entries everyone sees; the account block is inserted later by
        // updateAccountEntries, and withSelectedItem(-1) starts with no entry selected.
        drawer = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(binding.toolbar)
                .addDrawerItems(
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_HOME).withName(R.string.news),
                        new GardSectionDrawerItem().withName(R.string.drawer_purchases),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_CATALOG).withName(R.string.nav_catalog),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_FAVORITES).withName(R.string.favorite),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_COMPARISON).withName(R.string.comparison),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_CART).withName(R.string.cart_title),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_ORDERS).withName(R.string.orders),
                        new GardSectionDrawerItem().withName(R.string.drawer_info),
                        new GardPrimaryDrawerItem().withIdentifier(DRAWER_CONTACTS).withName(R.string.contacts_info))
                .withSelectedItem(-1)
                .withOnDrawerItemClickListener((view, position, drawerItem) -> {
                    // Section headers have no branch here, so a click on one only deselects.
                    long id = drawerItem.getIdentifier();
                    if (id == DRAWER_HOME) navigateToHomeScreen();
                    else if (id == DRAWER_FAVORITES) navigateToFavorites();
                    else if (id == DRAWER_COMPARISON) navigateToComparison();
                    else if (id == DRAWER_CONTACTS) navigateToContacts();
                    else if (id == DRAWER_CATALOG) navigateToCatalog();
                    else if (id == DRAWER_CART) navigateToCart();
                    else if (id == DRAWER_ORDERS) navigateToOrders();
                    else if (id == DRAWER_INVOICES) showScreen(new InvoicesFragment());
                    else if (id == DRAWER_STORE_RESERVES) showScreen(ReservesFragment.newInstance(2));
                    else if (id == DRAWER_FUTURE_RESERVES) showScreen(ReservesFragment.newInstance(3));
                    else if (id == DRAWER_FINANCES) showScreen(new FinancesFragment());
                    else if (id == DRAWER_CREDITS) showScreen(new CreditsFragment());
                    // The entry is not kept selected: the drawer lists places, not the one shown.
                    drawer.deselect();
                    // False leaves the click unconsumed, so the drawer carries on with its own
                    // handling.
                    return false;
                })
                // With the drawer indicator off the toolbar shows a back arrow, which goes back.
                .withOnDrawerNavigationListener(view -> {
                    onBackPressed();
                    // True marks the tap as handled, so the drawer does not open for it.
                    return true;
                })
                .build();

        // Held in a variable so the reselection listener can run the same routing.
        BottomNavigationView.OnNavigationItemSelectedListener onItemSelected = item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    navigateToHomeScreen();
                    // True marks the tapped item as the selected one.
                    return true;
                case R.id.navigation_catalog:
                    navigateToCatalog();
                    return true;
                case R.id.navigation_favorites:
                    navigateToFavorites();
                    return true;
                case R.id.navigation_cart:
                    navigateToCart();
                    return true;
                case R.id.navigation_search:
                    // Not a screen: the item of the screen in front stays marked.
                    binding.searchBar.enableSearch();
                    return false;
            }
            // Unknown ids are neither routed nor marked.
            return false;
        };
        binding.bottomNavigation.setOnNavigationItemSelectedListener(onItemSelected);
        // A tap on the screen's own item does not stack the same screen again. An item left marked
        // by a screen that has none of its own still opens its screen.
        binding.bottomNavigation.setOnNavigationItemReselectedListener(item -> {
            // For example, with CategoriesFragment in front a catalog tap matches and does
            // nothing; with GoodsFragment in front the id is 0, which differs, so the catalog
            // opens anew.
            if (item.getItemId() != getScreenNavigationItemId()) {
                onItemSelected.onNavigationItemSelected(item);
            }
        });

        // The observer is bound to this activity's lifecycle and gets each new total; the first
        // one only sets lastCartTotal.
        ViewModelProviders.of(this).get(CartViewModel.class).getCartTotal().observe(this, this::showCartBar);
        setupSearch();

        // A set needs-sync flag, as LoginActivity leaves it after sign-in, starts a sync as the
        // activity is created.
        if (new SharedPrefsHelper(this).needsSync()) {
            GardSyncAdapter.syncImmediately(this);
        }

        // On recreation the fragment manager restores the container and the back stack itself, and
        // a replace here would throw the restored screen away. The news screen is committed
        // without a back stack entry, so popping every entry leaves it in place.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new NewsFragment())
                    .commit();
        }
    }

    /**
     * The client's account entries are in the drawer, above the info section, only while signed in.
     */
    private void updateAccountEntries() {
        // Runs on every resume and after sign-out, so it must cope with the block being present or
        // absent in either state.
        if (!isUserLoggedIn()) {
            drawer.removeItems(DRAWER_ACCOUNT, DRAWER_INVOICES, DRAWER_STORE_RESERVES, DRAWER_FUTURE_RESERVES, DRAWER_FINANCES, DRAWER_CREDITS);
        } else if (drawer.getDrawerItem(DRAWER_ACCOUNT) == null) {
            // Contacts directly follows the info section header, so one less than its position is
            // that header's place; inserting there puts the block just above it.
            drawer.addItemsAtPosition(drawer.getPosition(DRAWER_CONTACTS) - 1,
                    new GardSectionDrawerItem().withIdentifier(DRAWER_ACCOUNT).withName(R.string.drawer_account),
                    new GardPrimaryDrawerItem().withIdentifier(DRAWER_INVOICES).withName(R.string.invoices),
                    new GardPrimaryDrawerItem().withIdentifier(DRAWER_STORE_RESERVES).withName(R.string.store_reserves),
                    new GardPrimaryDrawerItem().withIdentifier(DRAWER_FUTURE_RESERVES).withName(R.string.future_reserves),
                    new GardPrimaryDrawerItem().withIdentifier(DRAWER_FINANCES).withName(R.string.finances),
                    new GardPrimaryDrawerItem().withIdentifier(DRAWER_CREDITS).withName(R.string.credit_graph));
        }
    }

    /**
     * Starts the tour of the screen in front, if it has one; each tour shows once.
     */
    @Override
    protected void onPostResume() {
        // FragmentActivity resumes its fragments within super.onPostResume, so the screen found
        // below is already resumed.
        super.onPostResume();
        // Back from the sign-in screen the menu and the bottom navigation follow the new state.
        invalidateOptionsMenu();
        updateBottomNavigation();
        updateAccountEntries();
        Fragment screen = getScreen();
        if (screen instanceof HasGuide) {
            ((HasGuide) screen).startGuide();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu, so the sign-in title always follows the
        // current state.
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.action_log_in_out).setTitle(isUserLoggedIn() ? R.string.menu_log_out : R.string.menu_log_in);
        // The fresh menu's icons start untinted, so they are colored for the current toolbar.
        tintToolbarIcons();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_contacts:
                navigateToContacts();
                return true;
            case R.id.action_search:
                binding.searchBar.enableSearch();
                return true;
            case R.id.action_clear_filter:
                // With any other screen in front the tap is consumed without effect.
                if (getScreen() instanceof FiltersFragment) {
                    ((FiltersFragment) getScreen()).clearFilters();
                }
                return true;
            case R.id.action_log_in_out:
                if (isUserLoggedIn()) {
                    // The activity does not pause here, so the refreshes onPostResume would make
                    // are done at once, and going home drops any screen that needed the account.
                    LoginActivity.signOut(this);
                    invalidateOptionsMenu();
                    updateBottomNavigation();
                    updateAccountEntries();
                    navigateToHomeScreen();
                } else {
                    // The refresh then happens in onPostResume on the way back.
                    startActivity(new Intent(this, LoginActivity.class));
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search; only the next press leaves the screen.
        if (binding.searchBar.isSearchEnabled()) {
            disableSearch();
        } else {
            super.onBackPressed();
        }
    }

    private Fragment getScreen() {
        // Null while the container is empty; every instanceof check then fails and
        // getScreenNavigationItemId gives 0.
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void showScreen(Fragment fragment) {
        // Every call stacks a new entry, even for the screen already shown; for example, two
        // navigateToCart calls leave two cart screens, one back press apart.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    // Toolbar

    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    public void setRegularTitle(String title) {
        // Visible only while the regular toolbar is set, because setWhiteToolbar hides the action
        // bar title.
        getSupportActionBar().setTitle(title);
    }

    /**
     * The red toolbar with the title set by setRegularTitle.
     */
    public void setRegularToolbar() {
        whiteToolbar = false;
        // Restores the red background and hides the two-line titles that the white style shows.
        binding.toolbar.setBackgroundResource(R.color.colorPrimary);
        binding.whiteToolbarTitles.setVisibility(View.GONE);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        tintToolbarIcons();
    }

    /**
     * A white toolbar with a small first line and the second line in large letters, e.g. a goods
     * code over its name.
     */
    public void setBigWhiteToolbar(String title, String subtitle) {
        // 20 and 16 are the subtitle size in sp, the unit setTextSize(float) uses; the first line
        // keeps its layout size.
        setWhiteToolbar(title, subtitle, 20);
    }

    public void setSmallWhiteToolbar(String title, String subtitle) {
        setWhiteToolbar(title, subtitle, 16);
    }

    private void setWhiteToolbar(String title, String subtitle, float subtitleSp) {
        // Set before tinting, since tintToolbarIcons picks the color from it.
        whiteToolbar = true;
        binding.toolbar.setBackgroundColor(Color.WHITE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarTitle.setText(title);
        binding.toolbarSubtitle.setText(subtitle);
        binding.toolbarSubtitle.setTextSize(subtitleSp);
        binding.whiteToolbarTitles.setVisibility(View.VISIBLE);
        tintToolbarIcons();
    }

    /**
     * The arrow, the drawer icon and the action icons are white on the red toolbar and dark on a
     * white one.
     */
    private void tintToolbarIcons() {
        int color = whiteToolbar ? Color.DKGRAY : Color.WHITE;
        // The navigation icon is null when no button is shown; tint skips null.
        tint(binding.toolbar.getNavigationIcon(), color);
        Menu menu = binding.toolbar.getMenu();
        // Only the items' icons are tinted; an item without one gives null and is skipped.
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), color);
        }
    }

    private static void tint(Drawable icon, int color) {
        if (icon != null) {
            // mutate gives this drawable its own state, so the filter does not reach other
            // drawables loaded from the same resource; SRC_ATOP recolors the icon but keeps its
            // shape.
            icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setBackButton() {
        // With the indicator off, the toggle stops drawing the drawer icon, so the up arrow
        // enabled next takes its place and its clicks go to the navigation listener set in
        // onCreate.
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tintToolbarIcons();
    }

    public void removeBackButton() {
        // Leaves the drawer indicator off; setDrawerButton turns it back on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void setDrawerButton() {
        drawer.getActionBarDrawerToggle().setDrawerIndicatorEnabled(true);
        // Puts the drawer icon back even when the indicator was already on.
        drawer.getActionBarDrawerToggle().syncState();
        tintToolbarIcons();
    }

    /**
     * Same as setBackButton.
     */
    public void replaceDrawerToBackButton() {
        setBackButton();
    }

    // Search

    private void setupSearch() {
        // Scoped to the activity, so a fragment that asks ViewModelProviders for it with this
        // activity gets the same instance.
        SearchViewModel searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        binding.searchBar.setHint(getString(R.string.nav_search));
        binding.searchBar.setCustomSuggestionAdapter(new CustomSuggestionsAdapter(getLayoutInflater()));
        binding.searchBar.addTextChangeListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not for the field's clearing as the search closes. SQLite's LIKE folds only
                // ASCII case, so Cyrillic input is lower-cased here.
                if (binding.searchBar.isSearchEnabled()) {
                    searchViewModel.forString(s.toString().toLowerCase());
                }
            }
        });
    }

    public void updateSearch(List<Suggestion> suggestions) {
        // Results that arrive after the search was closed are dropped.
        if (binding.searchBar.isSearchEnabled()) {
            binding.searchBar.updateLastSuggestions(suggestions);
        }
    }

    public void disableSearch() {
        binding.searchBar.disableSearch();
    }

    // Bottom navigation

    /**
     * Shows search as the fourth item when signed out and the cart when signed in, and marks the
     * item of the screen in front.
     */
    public void updateBottomNavigation() {
        boolean loggedIn = isUserLoggedIn();
        Menu menu = binding.bottomNavigation.getMenu();
        // Finding the item the current state needs tells whether the right menu is loaded. For
        // example, right after sign-in navigation_cart is absent, so the menu is cleared and the
        // signed-in one is inflated; otherwise the menu is left as it is.
        if (menu.findItem(loggedIn ? R.id.navigation_cart : R.id.navigation_search) == null) {
            menu.clear();
            binding.bottomNavigation.inflateMenu(loggedIn ? R.menu.bottom_navigation_signed_in : R.menu.bottom_navigation);
        }
        // menu is the view's own menu, which inflateMenu refills, so it holds the new items here;
        // when no item has the screen's id, nothing is marked anew.
        MenuItem item = menu.findItem(getScreenNavigationItemId());
        if (item != null) {
            item.setChecked(true);
        }
    }

    /**
     * The bottom navigation item of the screen in front, or 0 for a screen that has none.
     */
    private int getScreenNavigationItemId() {
        Fragment screen = getScreen();
        if (screen instanceof NewsFragment) return R.id.navigation_home;
        if (screen instanceof FavoritesFragment) return R.id.navigation_favorites;
        if (screen instanceof CategoriesFragment) return R.id.navigation_catalog;
        if (screen instanceof CartFragment) return R.id.navigation_cart;
        return 0;
    }

    public View getBottomNavigationItemViewAtPosition(int position) {
        // The cast relies on the menu view being the BottomNavigationView's first child; position
        // counts items in menu order from 0.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) binding.bottomNavigation.getChildAt(0);
        return menuView.getChildAt(position);
    }

    // Cart bar

    /**
     * A change of the cart (not the cart as found at start) shows the bar with its amount and sum,
     * for a signed-in user away from the cart screen and the order form. An empty cart has no bar.
     */
    private void showCartBar(CartTotal cartTotal) {
        // A change needs two non-null totals that differ as CartTotal.equals decides. For example,
        // 2 lines for 500 followed by 3 lines for 650 is a change, while the first total after
        // creation never is.
        boolean changed = lastCartTotal != null && cartTotal != null && !cartTotal.equals(lastCartTotal);
        // Stored before any return, so every value becomes the next baseline even when no bar is
        // shown.
        lastCartTotal = cartTotal;
        // An empty cart, a signed-out user, or the cart or order screen in front removes any bar
        // at once, changed or not.
        if (cartTotal == null || cartTotal.amount == 0 || !isUserLoggedIn()
                || getScreen() instanceof CartFragment || getScreen() instanceof SendOrderFragment) {
            dismissSnackbar();
            return;
        }
        // An equal total, such as one recomputed after a goods update that moved nothing, leaves a
        // shown bar as it is and shows none.
        if (!changed) {
            return;
        }
        // A bar still shown or queued is reused and only relabeled; a new one is built after a
        // dismissal.
        if (snackbar == null || !snackbar.isShownOrQueued()) {
            snackbar = CustomSnackbar.make(binding.contentFrame, CustomSnackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.cart_bar_action), view -> navigateToCart());
            // While the bar shows, the screens end above it, so their last rows can be scrolled
            // out from under it.
            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                @Override
                public void onShown(CustomSnackbar bar) {
                    // Read in onShown, when the bar has been laid out and has a height.
                    binding.container.setPadding(0, 0, 0, bar.getView().getHeight());
                }

                @Override
                public void onDismissed(CustomSnackbar bar, int event) {
                    binding.container.setPadding(0, 0, 0, 0);
                }
            });
            snackbar.show();
        }
        // %,.2f groups thousands and keeps two decimals in the default locale; for example, 1234.5
        // gives 1,234.50 under an English locale, followed by the sign in the format.
        snackbar.setText(Utility.getTextAmount(this, cartTotal.amount),
                String.format(Locale.getDefault(), "%,.2f \u20bd", cartTotal.totalPrice));
    }

    public void dismissSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    public boolean isUserLoggedIn() {
        // Read from preferences on each call, so it follows signOut and a sign-in in LoginActivity
        // with no cached copy.
        return new SharedPrefsHelper(this).getLoggedInMode();
    }

    public void browseUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Navigation

    /**
     * Goes back to the news screen, the root, dropping every screen above it.
     */
    public void navigateToHomeScreen() {
        // A null name with POP_BACK_STACK_INCLUSIVE removes every entry; the pop runs
        // asynchronously, after this method returns.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The top of the catalog: CategoriesViewModel takes id 0 for the parent categories.
     */
    public void navigateToCatalog() {
        navigateToCategories(new Category(0, getString(R.string.nav_catalog)));
    }

    public void navigateToCategories(Category category) {
        showScreen(CategoriesFragment.newInstance(category));
    }

    public void navigateToProducers(Category category) {
        showScreen(ProducersFragment.newInstance(category));
    }

    public void navigateToModels(Category category, Producer producer) {
        showScreen(ModelsFragment.newInstance(category, producer));
    }

    public void navigateToGoods(Model model) {
        showScreen(GoodsFragment.newInstance(model));
    }

    public void navigateToGoodsItem(GoodsItem goodsItem) {
        showScreen(GoodsItemFragment.newInstance(goodsItem));
    }

    public void navigateToFilters(Model model) {
        showScreen(FiltersFragment.newInstance(model));
    }

    public void navigateToComparison() {
        showScreen(new ComparisonFragment());
    }

    public void navigateToFavorites() {
        showScreen(new FavoritesFragment());
    }

    public void navigateToCart() {
        showScreen(new CartFragment());
    }

    public void navigateToOrders() {
        showScreen(new OrdersFragment());
    }

    public void navigateToOrderForm() {
        showScreen(new SendOrderFragment());
    }

    public void navigateToOrder(OrderSpecs order) {
        showScreen(OrderDetailsFragment.newInstance(order));
    }

    public void navigateToInvoice(Invoice invoice) {
        showScreen(InvoiceDetailsFragment.newInstance(invoice));
    }

    public void navigateToContacts() {
        showScreen(new ContactsFragment());
    }

    // Results that view models hand back to the screen in front

    public void updateFilteredGoodsList(int[] goodsIds) {
        // Results that arrive after the user has moved to another screen are dropped.
        if (getScreen() instanceof GoodsFragment) {
            ((GoodsFragment) getScreen()).updateAdapter(goodsIds);
        }
    }

    public void updatePropertiesAdapter(SparseArray<SparseArray<Property>> properties) {
        if (getScreen() instanceof ComparisonFragment) {
            ((ComparisonFragment) getScreen()).updateAdapter(properties);
        }
    }

    public void updateFiltersPropertiesAdapter(SparseArray<List<Property>> properties) {
        if (getScreen() instanceof FiltersFragment) {
            ((FiltersFragment) getScreen()).updateAdapter(properties);
        }
    }

    /**
     * The same as the overload above, but also passes goodsAmount on to the screen.
     */
    public void updateFiltersPropertiesAdapter(SparseArray<List<Property>> properties, int goodsAmount) {
        if (getScreen() instanceof FiltersFragment) {
            ((FiltersFragment) getScreen()).updateAdapter(properties, goodsAmount);
        }
    }
}
