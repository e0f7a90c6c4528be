/*
 * Opens Store Info through the Home drawer with store 4400 served, and checks the formatted
 * address and phone and the intents that tapping them starts, with and without a dialer installed.
 * openStoreInfo returns only once the fragment is added and its address text is filled.
 */
package com.ralvatro.ahold;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralvatro.ahold.features.store.StoreFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.ralvatro.ahold.HomeTest.STORE;
import static com.ralvatro.ahold.HomeTest.startHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTest {

    /** Opens "Store Info" from the navigation drawer, as the user does. */
    private static View openStoreInfo() {
        HomeActivity home = startHome();
        ExpandableListView drawer = home.findViewById(R.id.expanded_list);
        // Group 1 of the drawer is checked to be the stores entry before it is clicked, so a
        // reordered drawer fails here rather than opening the wrong screen.
        int storeInfo = 1;
        assertEquals(app().getString(R.string.drawer_stores), drawer.getExpandableListAdapter().getGroup(storeInfo));
        drawer.performItemClick(drawer.getChildAt(storeInfo), storeInfo, storeInfo);
        waitFor("the store screen", () -> home.getSupportFragmentManager().findFragmentByTag("store_info_frag") != null);
        StoreFragment store = (StoreFragment) home.getSupportFragmentManager().findFragmentByTag("store_info_frag");
        waitFor("the store's address", () -> text(store.getView(), R.id.address).length() > 0);
        return store.getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void storeInfoShowsAddressAndDottedPhoneAndOpensDialerAndMap() {
        answer("GET /efapi/stores/4400", STORE);
        installHandler("dialer", Intent.ACTION_DIAL, "tel");
        installHandler("maps", Intent.ACTION_VIEW, "geo");
        View screen = openStoreInfo();

        assertEquals("1 Main St, Springfield, IL 62701", text(screen, R.id.address));
        // The address joins street, city, state and zip with commas and spaces, and the phone is
        // shown with dots where the dialed number has dashes.
        assertEquals("555.010.0100", text(screen, R.id.phone_number));

        click(screen.findViewById(R.id.phone_number));
        waitFor("the dialer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // The dial intent keeps the dashed form of the number.
        assertEquals("tel:555-010-0100", chosen(nextStarted()).getDataString());

        click(screen.findViewById(R.id.need_directions));
        waitFor("the map", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent search = chosen(nextStarted());
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The map query is a name followed by the displayed address, URL-encoded so that spaces
        // become %20 and commas %2C.
        assertEquals("geo:0,0?q=Green%20Basket%2C%201%20Main%20St%2C%20Springfield%2C%20IL%2062701", search.getDataString());
    }

    @Test
    public void withoutADialerTappingThePhoneSaysSo() {
        answer("GET /efapi/stores/4400", STORE);
        View screen = openStoreInfo();

        click(screen.findViewById(R.id.phone_number));
        waitFor("the message", () -> ShadowToast.getLatestToast() != null);
        // With no handler installed for tel, tapping the phone shows this toast and starts
        // nothing.
        assertEquals("There are no phone clients installed.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }
}
