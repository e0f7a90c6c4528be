/*
 * Exercises HomeActivity's navigation drawer: the groups it lists, expanding and collapsing them,
 * each item opening its screen, the call and e-mail row, and how the logo and the back button lead
 * home. The helpers follow one pattern. They lay out the activity so the expandable list has child
 * views, find a row by the text of a label view, tap it through performItemClick, and idle the
 * main looper. choose adds opening the drawer, waiting until the expected fragment is on top,
 * resumed and tagged, and checking that the drawer slides shut.
 */
package com.ralvatro.ahold;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.ralvatro.ahold.common.adapters.ExpandableListAdapter;
import com.ralvatro.ahold.features.coupons.SavingsFragment;
import com.ralvatro.ahold.features.policies.PrivacyPolicyFragment;
import com.ralvatro.ahold.features.policies.TermsFragment;
import com.ralvatro.ahold.features.preferences.FoodStyleFragment;
import com.ralvatro.ahold.features.preferences.NotificationsFragment;
import com.ralvatro.ahold.features.store.StoreFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static com.ralvatro.ahold.NavbarScreens.STORE_4400;
import static com.ralvatro.ahold.NavbarScreens.home;
import static com.ralvatro.ahold.NavbarScreens.isHome;
import static com.ralvatro.ahold.NavbarScreens.layout;
import static com.ralvatro.ahold.NavbarScreens.top;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15 (and the drawer half of job 6): NavbarActivity's navigation drawer, as HomeActivity has it. */
public class DrawerTest extends AppTest {

    @Test
    public void groupsWithChildrenExpandAndCollapseFlippingTheirChevron() {
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.expanded_list);
        layout(home);
        List<String> rows = new ArrayList<>();
        // Each visible child is either a group header with a label or the contact row with both
        // the call and e-mail layouts. Anything else is recorded as "?" so the list comparison
        // shows it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.header_label);
            View call = list.getChildAt(i).findViewById(R.id.call_us_layout);
            View email = list.getChildAt(i).findViewById(R.id.email_us_layout);
            rows.add(label != null ? label.getText().toString() : call != null && email != null ? "call us / e-mail us" : "?");
        }
        assertEquals(Arrays.asList("Savings", "Store Info", "Preferences", "Other", "call us / e-mail us"), rows);
        // Preferences starts collapsed, so its chevron points right.
        assertEquals("right", arrow(list, "Preferences"));

        tap(home, list, R.id.header_label, "Preferences");
        // Preferences is group 2 in the order Savings, Store Info, Preferences.
        assertTrue(list.isGroupExpanded(2));
        assertEquals("down", arrow(list, "Preferences"));
        assertNotNull(row(list, R.id.item_label, "Food Style"));
        assertNotNull(row(list, R.id.item_label, "Receive Email Receipts"));

        tap(home, list, R.id.header_label, "Preferences");
        assertFalse(list.isGroupExpanded(2));
        assertEquals("right", arrow(list, "Preferences"));
        // Once the group collapses, its children are no longer laid out, so the row lookup finds
        // nothing.
        assertNull(row(list, R.id.item_label, "Food Style"));
    }

    @Test
    public void aRecycledHeaderTakesTheTitleOfAGroupNotDrawnBefore() {
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.expanded_list);
        // A separate adapter with two groups and no children tests header view reuse on its own.
        ExpandableListAdapter headers = new ExpandableListAdapter(home, Arrays.asList("Savings", "Other"), new HashMap<>());
        View savings = headers.getGroupView(0, false, null, list);

        // Passing the Savings view as convertView makes the adapter reuse it, yet the label must
        // change to Other and Other must not report as expanded.
        View other = headers.getGroupView(1, false, savings, list);
        assertEquals("Other", ((TextView) other.findViewById(R.id.header_label)).getText().toString());
        assertFalse(headers.getGroupExpanded("Other"));
    }

    @Test
    public void everyDrawerItemOpensItsScreenAndClosesTheDrawer() {
        // Savings asks for the coupon list and Store Info asks for store 4400, so both get
        // answers; an empty array is enough for the list.
        answer("GET /efapi/coupons", "[]");
        answer("GET /efapi/stores/4400", STORE_4400);
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.expanded_list);

        choose(home, list, R.id.header_label, "Savings", SavingsFragment.class, "coupons_frag");
        choose(home, list, R.id.header_label, "Store Info", StoreFragment.class, "store_info_frag");
        // Food Style and Receive Email Receipts sit under Preferences, which must be expanded
        // first; the policy pages likewise sit under Other.
        tap(home, list, R.id.header_label, "Preferences");
        choose(home, list, R.id.item_label, "Food Style", FoodStyleFragment.class, "food_style_frag");
        choose(home, list, R.id.item_label, "Receive Email Receipts", NotificationsFragment.class, "notifications_pref_frag");
        tap(home, list, R.id.header_label, "Other");
        Fragment terms = choose(home, list, R.id.item_label, "Terms of Use", TermsFragment.class, "terms_of_use_frag");
        // These screens' views are WebViews, and the shadow records the last URL each one loaded.
        assertEquals(home.getString(R.string.terms_url), shadowOf((WebView) terms.getView()).getLastLoadedUrl());
        Fragment privacy = choose(home, list, R.id.item_label, "Privacy Policy", PrivacyPolicyFragment.class, "privacy_policy_frag");
        assertEquals(home.getString(R.string.privacy_url), shadowOf((WebView) privacy.getView()).getLastLoadedUrl());
    }

    @Test
    public void contactRowDialsAndEmailsTheStore() throws Exception {
        answer("GET /efapi/stores/4400", STORE_4400);
        // Without a matching handler no chooser would start, and chosen would time out.
        installHandler("dialer", Intent.ACTION_DIAL, "tel");
        installHandler("mail", new IntentFilter(Intent.ACTION_SEND, "message/rfc822"));
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.expanded_list);
        layout(home);

        list.findViewById(R.id.call_us_layout).performClick();
        Intent dial = chosen(home, "Make call...");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone number comes from the store JSON answered for store 4400.
        assertEquals("tel:217-555-0100", dial.getDataString());

        list.findViewById(R.id.email_us_layout).performClick();
        Intent mail = chosen(home, "Send mail...");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // EXTRA_EMAIL holds an array, even for a single address.
        assertArrayEquals(new String[]{"main@fresh.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Store Feedback - u1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void logoAndBackGoHomeAndBackOnHomeSendsTheTaskBack() {
        answer("GET /efapi/stores/4400", STORE_4400);
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.expanded_list);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View menu = home.findViewById(R.id.left_menu);

        choose(home, list, R.id.header_label, "Store Info", StoreFragment.class, "store_info_frag");
        // Opening without animation puts the drawer fully open at once; the logo click must then
        // both go home and close it.
        drawer.openDrawer(menu, false);
        home.findViewById(R.id.logo).performClick();
        waitFor("home from the logo", () -> isHome(home));
        closes(drawer, menu);

        choose(home, list, R.id.header_label, "Store Info", StoreFragment.class, "store_info_frag");
        // Back on a drawer screen returns home and does not finish the activity.
        home.onBackPressed();
        waitFor("home from back", () -> isHome(home));
        assertFalse(home.isFinishing());

        drawer.openDrawer(menu, false);
        // With the drawer open, back only closes the drawer.
        home.onBackPressed();
        closes(drawer, menu);
        assertFalse("back with the drawer open left the app", shadowOf(home).isTaskMovedToBack());

        // On home with the drawer closed, back moves the task to the back instead of finishing the
        // activity.
        home.onBackPressed();
        assertTrue("back on the main menu kept the app in front", shadowOf(home).isTaskMovedToBack());
        assertFalse("back on the main menu finished the app", home.isFinishing());
        assertTrue(isHome(home));
    }

    /** Opens the drawer, taps the row and waits for its screen; the drawer closes behind it. */
    private static <F extends Fragment> F choose(HomeActivity home, ExpandableListView list, int labelId, String label,
                                                 Class<F> screen, String tag) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        View menu = home.findViewById(R.id.left_menu);
        drawer.openDrawer(menu, false);
        tap(home, list, labelId, label);
        // Type, resumed state and tag are checked together, so a screen that is still being
        // replaced does not count.
        waitFor(label + " to open", () -> screen.isInstance(top(home)) && top(home).isResumed()
                && tag.equals(top(home).getTag()));
        closes(drawer, menu);
        return screen.cast(top(home));
    }

    /** The drawer slides shut, frame by frame on the main looper's clock (the host draws no frames). */
    private static void closes(DrawerLayout drawer, View menu) {
        // The slide is driven by advancing the looper clock 20 ms at a time and calling
        // computeScroll; 100 frames caps the wait at 2 seconds of looper time.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(menu); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse("the drawer stays open", drawer.isDrawerOpen(menu));
    }

    /** Taps a group or child row of the laid-out list, as a finger does. */
    private static void tap(HomeActivity home, ExpandableListView list, int labelId, String label) {
        // Laying out first gives the list child views to search; laying out again afterwards puts
        // expanded or collapsed rows in place for the caller.
        layout(home);
        View row = row(list, labelId, label);
        assertNotNull(label + " not shown", row);
        // performItemClick needs the row's flat position and id, which getPositionForView and
        // getItemIdAtPosition supply, so the click goes through the list's own item handling.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
        layout(home);
    }

    /**
     * Returns the first child whose view with that id shows exactly the label, or null when none
     * does; callers rely on null for rows of collapsed groups.
     */
    private static View row(ViewGroup list, int labelId, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(labelId);
            // contentEquals compares the characters of any CharSequence, because getText may
            // return styled text rather than a String.
            if (text != null && label.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The group's chevron (Iconify shows {fa-chevron-...} as the icon's character). */
    private static String arrow(ExpandableListView list, String group) {
        // The icon shows as one font character, so the text is compared with each chevron's
        // character; any other icon is returned as it is.
        String icon = ((TextView) row(list, R.id.header_label, group).findViewById(R.id.arrow)).getText().toString();
        return icon.equals(String.valueOf(FontAwesomeIcons.fa_chevron_down.character())) ? "down"
                : icon.equals(String.valueOf(FontAwesomeIcons.fa_chevron_right.character())) ? "right" : icon;
    }

    /** The intent inside the chooser that the activity started next. */
    private static Intent chosen(HomeActivity home, String title) {
        // The chooser may start only after work on other threads, so this waits for any started
        // activity before taking it.
        waitFor("a chooser", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The chooser's title is checked before the intent inside it is unwrapped.
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chosen(chooser);
    }
}
