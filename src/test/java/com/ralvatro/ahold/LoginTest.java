package com.ralvatro.ahold;

import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

    private static void click(android.view.View view) {
        view.performClick();
        waitFor("the click", () -> true);
    }

    private static DialogFragment askUs(LoginActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("AskUsDialog");
    }

    /** Installs an app for the intent, since ContactUtil only starts a chooser that something can serve. */
    private static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Main";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private static Intent nextChosen() {
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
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
        assertEquals(FacebookActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void askUsCallsOrFindsTheStoreAndFindAStoreSearchesTheMap() {
        answer("GET /efapi/stores/4400", RegisterTest.MAIN_ST);
        installAppFor(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-010-0100")));
        Intent map = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=1 Main St, Springfield, IL 62701"));
        installAppFor(map);
        LoginActivity activity = open();

        click(activity.findViewById(R.id.call_us_layout));
        click(askUs(activity).getView().findViewById(R.id.ask_us_call_button));
        waitFor("the dialer", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals("tel:555-010-0100", nextChosen().getDataString());
        assertNull(askUs(activity));

        click(activity.findViewById(R.id.call_us_layout));
        click(askUs(activity).getView().findViewById(R.id.ask_us_email_button));
        waitFor("the map", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(map.getData(), nextChosen().getData());

        click(activity.findViewById(R.id.call_us_layout));
        click(askUs(activity).getView().findViewById(R.id.ask_us_cancel_button));
        assertNull(askUs(activity));

        click(activity.findViewById(R.id.email_us_layout));
        waitFor("the map", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(map.getData(), nextChosen().getData());
    }

    @Test
    public void aFragmentRouteNeedsAHostThatNavigates() {
        LoginActivity activity = open();
        Routes.showCouponsFragment(activity);
        waitFor("the route", () -> true);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
