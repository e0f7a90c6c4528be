/*
 * Robolectric tests of LoginActivity: a signed-in user goes straight to HomeActivity, a new user
 * reaches registration or Facebook, the Ask Us dialog and the find-a-store link hand off to the
 * dialer or maps, and a fragment route adds nothing here. Every test opens the screen with open()
 * and reads started activities from the application or activity shadow.
 */
package com.ralvatro.ahold;

import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    private static LoginActivity open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the screen", () -> true);
        return activity;
    }

    private static DialogFragment askUs(LoginActivity activity) {
        // The lookup returns null once the dialog has been dismissed, which the tests use to check
        // that it closed.
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("AskUsDialog");
    }

    @Test
    public void aKnownUserGoesStraightHome() {
        signIn("100001", "ann@example.com");
        open();
        assertEquals(HomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewUserRegistersByEmailOrHandsOverToFacebook() {
        LoginActivity activity = open();
        assertNull(shadowOf(app()).getNextStartedActivity());

        click(activity.findViewById(R.id.login_email));
        assertEquals(RegisterActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        click(activity.findViewById(R.id.login_fb));
        // Facebook login is started for a result, so its intent is read from the activity's shadow
        // and not from the application's.
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void askUsCallsOrFindsTheStoreAndFindAStoreSearchesTheMap() {
        answer("GET /efapi/stores/4400", RegisterTest.MAIN_ST);
        installHandler("dialer", Intent.ACTION_DIAL, "tel");
        installHandler("maps", Intent.ACTION_VIEW, "geo");
        // The expected map search is a geo query on the store's URL-encoded street, city, state
        // and zip, built from RegisterTest.MAIN_ST.
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=1%20Main%20St%2C%20Springfield%2C%20IL%2062701"));
        LoginActivity activity = open();

        click(activity.findViewById(R.id.call_us_layout));
        click(askUs(activity).getView().findViewById(R.id.ask_us_call_button));
        waitFor("the dialer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("tel:555-010-0100", chosen(nextStarted()).getDataString());
        assertNull(askUs(activity));

        click(activity.findViewById(R.id.call_us_layout));
        // On this screen the dialog's e-mail button opens the same map search as the find-a-store
        // link does below.
        click(askUs(activity).getView().findViewById(R.id.ask_us_email_button));
        waitFor("the map", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(map.getData(), chosen(nextStarted()).getData());

        click(activity.findViewById(R.id.call_us_layout));
        click(askUs(activity).getView().findViewById(R.id.ask_us_cancel_button));
        assertNull(askUs(activity));

        click(activity.findViewById(R.id.email_us_layout));
        waitFor("the map", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(map.getData(), chosen(nextStarted()).getData());
    }

    @Test
    public void aFragmentRouteNeedsAHostThatNavigates() {
        LoginActivity activity = open();
        Routes.showCouponsFragment(activity);
        waitFor("the route", () -> true);
        // Routes.showCouponsFragment leaves LoginActivity with no fragments in its support
        // manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
