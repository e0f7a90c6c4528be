/*
 * Hosts a toolbar, a navigation drawer with an expandable menu, and a fragment container, and
 * turns drawer, logo and navigation callbacks into fragment transactions. onCreate binds the views
 * and shows the subclass's home fragment. onStart then builds the toolbar and the drawer menu,
 * whose header and child strings launchFragment matches back to fragments. mCurrentFragment is the
 * shared state: launches, forward navigation and back presses consult it to decide whether to
 * skip, remove, unbind or close a fragment. Snackbar helpers post messages into the coordinator
 * layout.
 */
package com.ralvatro.ahold.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.ralvatro.ahold.FreshApplication;
import com.ralvatro.ahold.NavigationCallbacks;
import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.adapters.ExpandableListAdapter;
import com.ralvatro.ahold.features.MainMenuFragment;
import com.ralvatro.ahold.features.coupons.SavingsFragment;
import com.ralvatro.ahold.features.policies.PrivacyPolicyFragment;
import com.ralvatro.ahold.features.policies.TermsFragment;
import com.ralvatro.ahold.features.preferences.FoodStyleFragment;
import com.ralvatro.ahold.features.preferences.HomeStoreFragment;
import com.ralvatro.ahold.features.preferences.NotificationsFragment;
import com.ralvatro.ahold.features.selfycart.SelfycartFragment;
import com.ralvatro.ahold.features.store.StoreFragment;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.widget.IconTextView;
import com.sjl.foreground.Foreground;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Base activity with a toolbar and a navigation drawer menu.
 */
public abstract class NavbarActivity extends BaseActivity implements NavigationCallbacks {

    /**
     * The fragment most recently launched or navigated to. It is compared by tag to avoid
     * relaunching the visible screen, and checked for MainMenuFragment to decide whether back
     * sends the task to the background.
     */
    private Fragment mCurrentFragment;

    /**
     * These view fields are filled by the generated binder during ButterKnife.bind in onCreate, so
     * they are only usable after setContentView has run.
     */
    @Bind(R.id.toolbar)protected Toolbar _toolbar;
    @Bind(R.id.left_menu)protected RelativeLayout _leftMenu;
    @Bind(R.id.drawer_layout)protected DrawerLayout _drawerLayout;
    @Bind(R.id.expanded_list)protected ExpandableListView _drawerMenuList;
    @Bind(R.id.coordinator_layout) protected CoordinatorLayout _coordinatorLayout;
    /**
     * Rebuilt in setupDrawerLayout on every onStart. The click listeners read it, together with
     * the header list and child map, to turn list positions into menu strings.
     */
    private ExpandableListAdapter _listAdapter;
    /**
     * Keys are header strings. Only headers that have a submenu get an entry, so a lookup for any
     * other header returns null.
     */
    private HashMap<String, List<String>> _listDataChild;
    private List<String> _listDataHeader;
    private boolean _enableToolbar;
    private boolean _enableDrawer;
    /**
     * When true, onStart replaces the toolbar navigation icon with a back arrow that finishes the
     * activity. It must be set before onStart runs to take effect.
     */
    private boolean _displayBackButton = false;
    /**
     * Unbound in onDestroy, but only if something has set it.
     */
    protected Foreground.Binding _listenerBinding;

    /**
     * Supplies the home fragment. showHome calls it each time it runs, on creation and on every
     * logo tap, and adds the returned fragment to the container.
     */
    public abstract Fragment getDrawerContent();

    /**
     * The generated binder calls this package-private method from the logo's click listener.
     */
    @OnClick(R.id.logo)
    void onLogoClicked() {
        showHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views inside it. Dependency injection follows before home is shown.
        setContentView(R.layout.common_navbar_view);
        ButterKnife.bind(this);
        FreshApplication.theApp.inject(this);

        // Home is launched without a back-stack entry, so it replaces whatever the container
        // holds.
        showHome();
    }

    public void showHome() {
        // Select the drawer content
        Fragment firstFragment = getDrawerContent();
        Bundle args = new Bundle();
        // Launch the fragment in the container
        launchFragment(firstFragment, Routes.Tags.Home.getName(), args, false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The toolbar and drawer are rebuilt on every start, so the menu adapter and its listeners
        // are recreated each time the activity becomes visible again.
        initToolbar();
        setupDrawerLayout();

        // This runs after initToolbar, so the back arrow overrides the menu indicator set there.
        if(_displayBackButton) {
            _toolbar.setNavigationIcon(new IconDrawable(this, FontAwesomeIcons.fa_arrow_left)
                    .color(getResources().getColor(R.color.nav_icon)).sizeDp(24));
            _toolbar.setNavigationOnClickListener(view -> finish());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * set tool bar
     */
    private void initToolbar() {
        setSupportActionBar(_toolbar);
        ActionBar actionBar = getSupportActionBar();

        // add menu button on tool bar
        if (actionBar != null) {
            // The home-as-up indicator becomes the drawer menu icon. Its taps arrive as
            // android.R.id.home in onOptionsItemSelected, which opens the drawer.
            actionBar.setHomeAsUpIndicator(new IconDrawable(this, FontAwesomeIcons.fa_navicon)
                    .color(getResources().getColor(R.color.nav_icon))
                    .sizeDp(24));

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowCustomEnabled(true);

            // add logo icon on tool bar
            View cView = getLayoutInflater().inflate(R.layout.actionbar, null);
            // The custom view's logo also returns home, separately from the R.id.logo view wired
            // by the binder.
            View acLogo = ButterKnife.findById(cView, R.id.action_bar_logo);
            acLogo.setOnClickListener(v -> showHome());

            actionBar.setCustomView(cView);
        }

    }

    private void setupDrawerLayout() {
        _drawerLayout.setStatusBarBackground(R.color.primary_dark);
        // Removing the built-in indicators and dividers leaves the adapter's own header views,
        // including their arrow icons, as the only visible expand state.
        _drawerMenuList.setGroupIndicator(null);
        _drawerMenuList.setDivider(null);
        _drawerMenuList.setChildIndicator(null);
        _drawerMenuList.setChildDivider(null);
        _drawerMenuList.setDividerHeight(0);

        // A group tap has three cases. A collapsed group with children expands and its arrow turns
        // down. An expanded group with children collapses and its arrow turns right. A group
        // without children is a leaf and launches its screen with a null child. The adapter's
        // expanded flag is toggled only when its header view exists, so the flag and the arrow
        // change together.
        _drawerMenuList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            String header = _listDataHeader.get(groupPosition);
            boolean isGroupExpanded = _listAdapter.getGroupExpanded(header);
            int numSubMenu = _listAdapter.getChildrenCount(groupPosition);

            if( !isGroupExpanded && numSubMenu != 0) {
                View headerView = _listAdapter.getHeaderView(header);
                if(headerView != null) {
                    ((IconTextView) headerView.findViewById(R.id.arrow)).setText(R.string.fa_chevron_down);
                    _listAdapter.toggleGroupExpanded(header);
                }
            } else if (isGroupExpanded && numSubMenu != 0) {
                View headerView = _listAdapter.getHeaderView(_listDataHeader.get(groupPosition));
                if(headerView != null) {
                    ((IconTextView) headerView.findViewById(R.id.arrow)).setText(R.string.fa_chevron_right);
                    _listAdapter.toggleGroupExpanded(header);
                }
            } else {
                // this is the group
                launchFragment(header, null);
            }
            // Returning false keeps the list view's default handling, so the list still expands or
            // collapses the group itself alongside the adapter's flag.
            return false;
        });

        _drawerMenuList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            String header = _listDataHeader.get(groupPosition);
            // The child string is found through the header key in the child map. This assumes the
            // tapped group is one that has a submenu entry.
            String childMenu = _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
            launchFragment(header, childMenu);
            return false;
        });
        // preparing list data
        prepareListData();
        // The adapter is created after prepareListData because it receives the freshly built
        // header list and child map.
        _listAdapter = new ExpandableListAdapter(this, _listDataHeader, _listDataChild);
        // Contact rows report to _contactListener, which fetches the store before calling or
        // emailing.
        _listAdapter.setContactListener(_contactListener);
        // setting list adapter
        _drawerMenuList.setAdapter(_listAdapter);
    }

    /**
     * set array list of menu for left drawer
     */
    private void prepareListData() {
        // Both collections are recreated on each call, so repeated onStart calls do not pile up
        // duplicate entries.
        _listDataHeader = new ArrayList<>();
        _listDataChild = new HashMap<>();

        // Adding header data
        _listDataHeader.add(getResources().getString(R.string.drawer_savings));


        // The resulting header order is savings, stores, preferences, other, contact. Group
        // positions 0 to 4 in the click listeners index into this list.
        _listDataHeader.add(getResources().getString(R.string.drawer_stores));

        // Adding preference data
        String preferencesHeader = getResources().getString(R.string.drawer_prefs);
        _listDataHeader.add(preferencesHeader);
        List<String> prefsSubMenu = new ArrayList<>();
        prefsSubMenu.add(getResources().getString(R.string.food_style));
        prefsSubMenu.add(getResources().getString(R.string.receive_email_receipts));

        // Adding other data
        String otherHeader = getResources().getString(R.string.drawer_other);
        _listDataHeader.add(otherHeader);
        List<String> otherSubMenu = new ArrayList<>();
        otherSubMenu.add(getResources().getString(R.string.terms_of_use));
        otherSubMenu.add(getResources().getString(R.string.privacy_policy));

        // Adding contact data
        _listDataHeader.add(getResources().getString(R.string.drawer_contact));


        // Adding child data
        _listDataChild.put(preferencesHeader, prefsSubMenu);
        // Only preferences and other get child lists; the remaining headers have no entry, so the
        // group listener treats them as leaves.
        _listDataChild.put(otherHeader, otherSubMenu);
    }

    /**
     * select a fragment item to update main content
     * @param header main title of fragment
     * @param child sub title title of fragment
     */
    private void launchFragment(@NonNull String header, @Nullable String child) {
        // Select the drawer content
        Fragment fragment = null;
        // Matching compares against the current localized strings, ignoring case, so the menu text
        // and these checks must come from the same resources. If nothing matches, fragment stays
        // null and only an error is logged.
        String tag = "";
        Bundle args = new Bundle();

        // A non-null child picks an entry inside the preferences or other submenu. A null child
        // means a leaf header was tapped.
        if(child != null) {
            if(header.equalsIgnoreCase(getString(R.string.drawer_prefs))) {

                if (child.equalsIgnoreCase(getString(R.string.food_style))) {
                    fragment = new FoodStyleFragment();
                    tag = Routes.Tags.FoodStyle.getName();

                } else if (child.equalsIgnoreCase(getString(R.string.home_store))) {

                    fragment = new HomeStoreFragment();
                    tag = Routes.Tags.HomeStoreSelect.getName();

                } else if (child.equalsIgnoreCase(getString(R.string.receive_email_receipts))) {

                    fragment = new NotificationsFragment();
                    tag = Routes.Tags.NotificationsPref.getName();
                }

            } else if(header.equalsIgnoreCase(getString(R.string.drawer_other))) {

                if(child.equalsIgnoreCase(getString(R.string.terms_of_use))) {
                    fragment = new TermsFragment();
                    tag = Routes.Tags.TermsOfUse.getName();

                } else if(child.equalsIgnoreCase(getString(R.string.privacy_policy))) {
                    fragment = new PrivacyPolicyFragment();
                    tag = Routes.Tags.PrivacyPolicy.getName();

                }
            }
        } else {

            if(header.equalsIgnoreCase(getString(R.string.drawer_savings))) {
                fragment = new SavingsFragment();
                tag = Routes.Tags.Coupons.getName();

            } else if(header.equalsIgnoreCase(getString(R.string.drawer_selfycart))) {
                fragment = new SelfycartFragment();
                tag = Routes.Tags.Selfycart.getName();

            } else if(header.equalsIgnoreCase(getString(R.string.drawer_stores))) {
                fragment = new StoreFragment();
                tag = Routes.Tags.StoreInfo.getName();
            }
        }

        if (fragment != null) {
            // Drawer launches get a back-stack entry, unlike the home launch.
            launchFragment(fragment, tag, args, true);
        } else {
            Timber.e("Unknown Navigation Drawer item selected. Header: " + header + "\nChild: " + child);
        }
    }

    /**
     * select and replace fragment
     * @param fragment the new fragment
     * @param fragmentTag fragment tag
     * @param args the fragment parameters
     */
    private void launchFragment(Fragment fragment, String fragmentTag, Bundle args, boolean addToBackStack) {
        // check if fragment already loaded.. only close the drawer

        if(mCurrentFragment != null
                && mCurrentFragment.getTag() != null
                && mCurrentFragment.getTag().equalsIgnoreCase(fragmentTag)
                && mCurrentFragment.isVisible()) {
            // Tapping the screen that is already visible only closes the drawer. This requires the
            // current fragment to have been added with a tag that matches, ignoring case.
            _drawerLayout.closeDrawer(_leftMenu);
        } else {

            // When leaving the main menu, that fragment stays in the container and on the stack,
            // and only its view bindings are released. For any other current fragment, it is
            // removed and the back stack is trimmed.
            boolean isCurrentMainMenu = mCurrentFragment instanceof MainMenuFragment;
            //remove current fragment
            if(mCurrentFragment != null && !isCurrentMainMenu) {
                getSupportFragmentManager().beginTransaction().remove(mCurrentFragment).commit();
            }
            //clear the back stack unless leaving the main menu
            if(!isCurrentMainMenu) {
                // This also sets mCurrentFragment to null whenever the manager returns a fragment
                // list.
                cleanStackBackBeforeLaunchFragment(fragmentTag);
            } else {
                ButterKnife.unbind(mCurrentFragment);
            }

            // The new fragment is assigned before the transaction, so later tag checks and back
            // presses see it.
            mCurrentFragment = fragment;
            // Insert the fragment into the container
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (addToBackStack) {
                // With a back-stack entry, the new fragment is added over the container's contents
                // so that back can pop it. Without one, it replaces them.
                transaction.addToBackStack(null)
                        .add(R.id.container, mCurrentFragment, fragmentTag);
            } else {
                transaction.replace(R.id.container, mCurrentFragment, fragmentTag);
            }
            transaction.commit();

            // Close the navigation drawer
            _drawerLayout.closeDrawer(_leftMenu);
        }
    }


    private void cleanStackBackBeforeLaunchFragment(String fragmentTag) {
        // The loop starts at 1, so it pops count - 1 entries and keeps one. For example, with 3
        // entries it requests two pops. popBackStack is asynchronous, so the count read here does
        // not drop during the loop.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 1; i < count; ++i) {
            FragmentManager.BackStackEntry bse =
                    getSupportFragmentManager().getBackStackEntryAt(i);
            if(bse != null) {
                getSupportFragmentManager().popBackStack();
            }
        }


        //remove all fragments
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if(fragments != null) {
            // Each non-null fragment the manager holds is removed in its own transaction. The
            // filter also tests mCurrentFragment, which is still unchanged here, so nothing is
            // removed when it is null.
            Stream.of(fragments)
                    .filter(fragment -> fragment != null && mCurrentFragment != null)
                    .forEach(fragment -> {
                        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                    });

            // Cleared only when the list is non-null; the caller assigns the new fragment right
            // afterwards.
            mCurrentFragment = null;
        }
    }
    /**
     * overriding the onOptionsItemSelected() and providing code for the Navigation Drawer icon click event
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar home button is handled here, opening the drawer from the start edge.
        // Other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                _drawerLayout.openDrawer(Gravity.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(_listenerBinding != null) {
            _listenerBinding.unbind();
        }
    }

    /**
     * Both handlers load the session's store asynchronously through the base class's lifecycle
     * transformer and act on the store's phone number or email. Failures are only logged.
     */
    private ExpandableListAdapter.OnDrawerContactListener _contactListener =new ExpandableListAdapter.OnDrawerContactListener() {
        @Override
        public void onCallUsClicked() {
            _sessionManager.getStore()
                    .compose(bindToLifecycleApplySubscribers())
                    .subscribe(store -> _contactUtil.callUs(NavbarActivity.this, store.getPhone()),
                            error->Timber.e(error,"Error getting store"));
        }

        // The email also carries the current user's id from the session manager, read once the
        // store arrives.
        @Override
        public void onEmailUsClicked() {
            _sessionManager.getStore()
                    .compose(bindToLifecycleApplySubscribers())
                    .subscribe(store -> _contactUtil.emailUs(NavbarActivity.this, _sessionManager.getUser().getUserId(), store.getEmail()),
                            error->Timber.e(error,"Error getting store"));
        }
    };

    /**
     * Takes effect at the next onStart, which is where the back arrow is installed.
     */
    public void setDisplayBackButton(boolean displayBackButton) {
        this._displayBackButton = displayBackButton;
    }

    protected void displayBackButton() {
        _displayBackButton = true;
    }

    /**
     * Toolbar visibility changes immediately; the flag itself is only stored.
     */
    public void enableToolbar(boolean enableToolbar) {
        this._enableToolbar = enableToolbar;

        if(!enableToolbar) {
            _toolbar.setVisibility(View.GONE);
        } else {
            _toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void enableDrawer(boolean enableDrawer) {
        this._enableDrawer = enableDrawer;
    }

    /**
     * Forward navigation puts nextFragment on top of the container with a back-stack entry and
     * makes it current. A null fragment is ignored and leaves mCurrentFragment unchanged.
     */
    @Override
    public void onNavigationForward(Fragment nextFragment, String tag) {
        if(nextFragment != null) {
            mCurrentFragment = nextFragment;

            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.container, nextFragment, tag)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onNavigationBack() {


    }

    /**
     * Override device back button to prevent the app from quitting
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = true;
        // The back key is consumed here only on platforms older than ECLAIR, for a non-repeated
        // press while the main menu is shown. Otherwise the superclass decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && mCurrentFragment instanceof MainMenuFragment) {

            moveTaskToBack(true);

        } else {
            consume = super.onKeyDown(keyCode, event);
        }
        return consume;
    }

    /**
     * Override device back button to prevent the app from quitting
     */
    @Override
    public void onBackPressed() {
        // The order matters. An open drawer is closed first. On the main menu, the task moves to
        // the background instead of finishing. Any other BaseFragment gets close() before the
        // default back handling pops the stack or finishes the activity.
        if(_drawerLayout.isDrawerOpen(_leftMenu)) {
            _drawerLayout.closeDrawer(_leftMenu);
        } else if(mCurrentFragment instanceof MainMenuFragment) {
            moveTaskToBack(true);
        } else {
            if ( ! (mCurrentFragment instanceof MainMenuFragment)
                    && mCurrentFragment instanceof BaseFragment ) {

                BaseFragment baseFragment = (BaseFragment) mCurrentFragment;
                baseFragment.close();
            }
            super.onBackPressed();
        }
    }

    /**
     * show snack bar to display error message
     * @param message the message id to be displayed
     * @param actionString the label of ACTION option
     * @param listener the listener of ACTION option
     */
    @MainThread
    protected void showSnackBarError(@StringRes int message,
                                     @StringRes int actionString,
                                     View.OnClickListener listener) {

        // Errors use a dark red action color, while plain notifications use the primary dark
        // color.
        showSnackBarNotification(getString(message), actionString, R.color.red_dark, listener);
    }

    /**
     * show snack bar to display error message
     * @param e the throwable object with error message
     * @param actionString the label of ACTION option
     * @param listener the listener of ACTION option
     */
    @MainThread
    protected void showSnackBarError(Throwable e,
                                     @StringRes int actionString,
                                     View.OnClickListener listener) {

        // The snackbar text is the throwable's localized message, which Throwable allows to be
        // null.
        showSnackBarNotification(e.getLocalizedMessage(), actionString, R.color.red_dark, listener);
    }

    /**
     * show snack bar to display notification message that not an error
     * @param message notification message
     * @param actionString the label of ACTION option
     * @param listener the listener of ACTION option
     */
    @MainThread
    protected void showSnackBarNotification(String message,
                                            @StringRes int actionString,
                                            View.OnClickListener listener) {

        showSnackBarNotification(message, actionString, R.color.primary_dark, listener);
    }

    /**
     * show snack bar to display notification message that not an error
     * @param message notification message
     * @param actionString the label of ACTION option
     * @param actionColor the color of label of ACTION option
     * @param listener the listener of ACTION option
     */
    @MainThread
    private void showSnackBarNotification(CharSequence message,
                                            @StringRes int actionString,
                                            @ColorRes int actionColor,
                                            View.OnClickListener listener) {

        // The snackbar is shown in the coordinator layout for the long duration. The action color
        // is resolved from the resource id, and the listener runs when the action label is tapped.
        Snackbar snackbar = Snackbar
                .make(_coordinatorLayout, message, Snackbar.LENGTH_LONG)
                .setAction(actionString, listener)
                .setActionTextColor(ContextCompat.getColor(this, actionColor));

        snackbar.show();
    }
}
