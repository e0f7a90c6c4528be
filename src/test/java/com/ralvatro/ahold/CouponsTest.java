/*
 * Drives the coupon list, checkout and load-failure paths of HomeActivity against the local test
 * server. openCoupons signs a user in, starts the activity, taps the coupons menu item, and keeps
 * the list and the ready-to-checkout button from the fragment tagged "coupons_frag". row, toggle,
 * find and currentPage then work on that state. Every test except the failure test answers GET
 * /efapi/coupons with the three-coupon JSON before opening the list; the failure test leaves it
 * unanswered, so the server replies 404.
 */
package com.ralvatro.ahold;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatro.ahold.features.coupons.ReadyCheckoutCouponFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutPagerFragment;
import com.ralvatro.ahold.features.coupons.ReadyCheckoutScanFreshPassFragment;
import com.ralvatro.ahold.features.coupons.SavingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import static com.ralvatro.ahold.NavbarScreens.isHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponsTest extends AppTest {
    /**
     * Positions 0, 1 and 2 are apples, bread and cheese, and their codes are what the checkout
     * pages show as barcode text.
     */
    private static final String COUPONS = "["
            + "{\"code\":\"CPN-APPLES\",\"short\":\"Apples\",\"long\":\"A bag of apples\",\"priceBig\":\"$1\",\"priceSmall\":\"99\"},"
            + "{\"code\":\"CPN-BREAD\",\"short\":\"Bread\",\"long\":\"Any loaf\",\"priceBig\":\"$0\",\"priceSmall\":\"50\"},"
            + "{\"code\":\"CPN-CHEESE\",\"short\":\"Cheese\",\"long\":\"Cheddar\",\"priceBig\":\"$2\",\"priceSmall\":\"00\"}]";

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private RecyclerView list;
    private View readyToCheckout;

    private void openCoupons() {
        signIn("2000123", "ann@example.com");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Lets the activity's startup work on the main looper finish before the menu is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // click idles the looper, which lets the fragment transaction run before the tag lookup
        // below.
        click(home.findViewById(R.id.coupons_mainmenu));
        SavingsFragment savings = (SavingsFragment) home.getSupportFragmentManager().findFragmentByTag("coupons_frag");
        list = savings.getView().findViewById(R.id.couponList);
        readyToCheckout = savings.getView().findViewById(R.id.ready_to_checkout_button);
    }

    private View row(int position) {
        // Rows appear only after the coupons arrive from a background request; until then
        // findViewHolderForAdapterPosition returns null, so this waits for it.
        waitFor("coupon row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void toggle(int position) {
        // Taps the row's checkbox directly with performClick, flipping that coupon's checked state
        // without running the looper.
        row(position).findViewById(R.id.couponSelected).performClick();
    }

    @Test
    public void couponsAreListedAndReadyToCheckoutIsEnabledWhileAnyIsChecked() throws Exception {
        answer("GET /efapi/coupons", COUPONS);
        openCoupons();

        assertEquals("Bread", ((TextView) row(1).findViewById(R.id.couponShort)).getText().toString());
        assertEquals("Cheddar", ((TextView) row(2).findViewById(R.id.couponLong)).getText().toString());
        // Checks that the first request the server recorded was for the coupons path.
        assertEquals("/efapi/coupons", server.takeRequest().getPath());
        assertFalse(readyToCheckout.isEnabled());

        // The button stays enabled while any box is checked. Checking 0 enables it; checking 2 and
        // then unchecking 0 leaves 2 checked; unchecking 2 leaves none and disables it.
        toggle(0);
        assertTrue(readyToCheckout.isEnabled());
        toggle(2);
        toggle(0);
        assertTrue("one coupon is still checked", readyToCheckout.isEnabled());
        toggle(2);
        assertFalse(readyToCheckout.isEnabled());
    }

    @Test
    public void checksAreClearedWhenTheListIsFetchedAgainOnReturningToTheApp() {
        answer("GET /efapi/coupons", COUPONS);
        openCoupons();
        toggle(0);
        assertTrue(readyToCheckout.isEnabled());
        // The current adapter instance is kept so the test can tell when a second fetch replaces
        // it.
        RecyclerView.Adapter<?> shown = list.getAdapter();

        // Stopping and restarting the activity stands for leaving the app and coming back, which
        // fetches the list again.
        controller.pause().stop();
        controller.restart().resume();
        waitFor("the list fetched again", () -> list.getAdapter() != shown);
        assertFalse("nothing is checked on the new list", readyToCheckout.isEnabled());
    }

    @Test
    public void aFailedLoadShowsTheErrorDialog() {
        openCoupons(); // the server answers 404

        // The error dialog is a framework DialogFragment, so it is looked up in getFragmentManager
        // rather than the support manager.
        waitFor("the error dialog", () -> home.getFragmentManager().findFragmentByTag("CustomDialog") != null);
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("CustomDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(app().getString(R.string.error_fail_get_coupons),
                ((TextView) dialog.getDialog().findViewById(R.id.message1)).getText().toString());
    }

    @Test
    public void checkoutShowsThePassThenABarcodePagePerChosenCouponThenDoneGoesHome() {
        answer("GET /efapi/coupons", COUPONS);
        openCoupons();
        // Choosing apples and cheese means the pager should show two pages.
        toggle(0);
        toggle(2);
        click(readyToCheckout);

        ReadyCheckoutScanFreshPassFragment pass = find(ReadyCheckoutScanFreshPassFragment.class);
        ImageView passBarcode = pass.getView().findViewById(R.id.loyalty_barcode);
        // The barcode bitmap arrives asynchronously, and a BitmapDrawable in the image view marks
        // that it has arrived.
        waitFor("the pass barcode", () -> passBarcode.getDrawable() instanceof BitmapDrawable);
        assertEquals("Fresh Pass: 2000123", ((TextView) pass.getView().findViewById(R.id.user_id)).getText().toString());
        click(pass.getView().findViewById(R.id.btmNextLayout));
        assertTrue(find(ReadyCheckoutPagerFragment.class).isVisible());

        // A set is used because the page order is not fixed; the test checks only that both chosen
        // codes appear.
        Set<String> shown = new HashSet<>();
        View first = currentPage();
        assertEquals("step 1 of 2", text(first, R.id.stepsText));
        assertTrue(((ImageView) first.findViewById(R.id.barcodeImage)).getDrawable() instanceof BitmapDrawable);
        shown.add(text(first, R.id.barcodeText));
        click(first.findViewById(R.id.btmNextLayout));

        View last = currentPage();
        assertEquals("step 2 of 2", text(last, R.id.stepsText));
        assertEquals("Done", text(last, R.id.btmButtonText));
        shown.add(text(last, R.id.barcodeText));
        assertEquals(Set.of("CPN-APPLES", "CPN-CHEESE"), shown);

        click(last.findViewById(R.id.btmNextLayout));
        // Done starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which drops the checkout screens
        // above the existing home.
        Intent next = nextStarted();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void rotatingDuringCheckoutGoesHomeWithNoStrayPages() {
        answer("GET /efapi/coupons", COUPONS);
        openCoupons();
        toggle(1);
        click(readyToCheckout);
        click(find(ReadyCheckoutScanFreshPassFragment.class).getView().findViewById(R.id.btmNextLayout));
        assertEquals("CPN-BREAD", text(currentPage(), R.id.barcodeText));

        // recreate rebuilds the activity as a rotation does, so home has to be fetched again from
        // the controller.
        controller.recreate();
        home = controller.get();
        waitFor("home after the rotation", () -> isHome(home));
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            assertFalse("a page outlived the checkout", fragment instanceof ReadyCheckoutCouponFragment);
        }
    }

    /**
     * Returns the first support fragment of the given type, and fails the test when none is shown.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The page the pager shows now. */
    private View currentPage() {
        // A one-element array lets the lambda hand its result out, since a lambda can only capture
        // effectively final variables.
        Fragment[] shown = new Fragment[1];
        waitFor("the current page", () -> {
            for (Fragment fragment : find(ReadyCheckoutPagerFragment.class).getChildFragmentManager().getFragments()) {
                // The pager keeps neighbouring pages alive too. The user-visible hint picks the
                // page on screen, and a null view means that page is not built yet.
                if (fragment instanceof ReadyCheckoutCouponFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                    shown[0] = fragment;
                    return true;
                }
            }
            return false;
        });
        return shown[0].getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
