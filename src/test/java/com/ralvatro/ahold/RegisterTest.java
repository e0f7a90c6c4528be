/*
 * Drives the registration screen under Robolectric against a mock server: each test serves a
 * stores list, lets the screen load it into the store spinner, fills in the form and presses the
 * go button. The go button either shows the first failed check in a dialog tagged CustomDialog, or
 * a confirmation dialog that echoes the email. That dialog's positive button sends the login POST,
 * whose recorded body the tests inspect before checking that Home opens and that the session holds
 * the new user and store. The helpers depend on order: open takes the stores request off the
 * server queue, so a later takeRequest returns the login.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvatro.ahold.features.policies.PrivacyPolicyActivity;
import com.ralvatro.ahold.features.policies.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {
    /**
     * Store records as the server sends them, served here as the stores list and reused by other
     * tests as a single store; MAIN_ST has id 4400 and OAK_AVE 4401.
     */
    public static final String MAIN_ST = "{\"id\":\"4400\",\"name\":\"Main St\",\"address\":\"1 Main St\",\"city\":\"Springfield\","
            + "\"state\":\"IL\",\"zip\":\"62701\",\"phone\":\"555-010-0100\",\"email\":\"main@store.example\"}";
    public static final String OAK_AVE = "{\"id\":\"4401\",\"name\":\"Oak Ave\",\"address\":\"9 Oak Ave\",\"city\":\"Springfield\","
            + "\"state\":\"IL\",\"zip\":\"62702\",\"phone\":\"555-010-0101\",\"email\":\"oak@store.example\"}";

    /**
     * Serves the given JSON as the stores list, builds the screen and consumes that request, so
     * the next takeRequest sees the login. It returns once the spinner has an adapter or, with a
     * single store, has been hidden.
     */
    private RegisterActivity open(String stores) throws InterruptedException {
        answer("GET /efapi/stores", stores);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        server.takeRequest(5, TimeUnit.SECONDS);
        waitFor("the stores", () -> activity._storeSpinner.getAdapter() != null
                || activity._storeSpinner.getVisibility() == View.GONE);
        return activity;
    }

    private static DialogFragment dialog(Activity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("CustomDialog");
    }

    private static String message(Activity activity) {
        return ((TextView) dialog(activity).getView().findViewById(R.id.message1)).getText().toString();
    }

    /**
     * Registers the login answer before the click, so it is in place when the POST arrives. It
     * then checks that the confirmation shows the entered email, accepts it, and returns the login
     * request, waiting up to five seconds.
     */
    private RecordedRequest confirmAndLogin(RegisterActivity activity, String answer) throws InterruptedException {
        answers.put("POST /efapi/login", new MockResponse().setBody(answer));
        click(activity.findViewById(R.id.letsGoLayout));
        assertEquals("ann@example.com", message(activity));
        dialog(activity).getView().findViewById(R.id.btn_positive).performClick();
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void leavingWhileTheStoresLoadClosesTheProgress() {
        // The five-second body delay keeps the stores request open, so the progress indicator is
        // still up when the screen is torn down.
        answers.put("GET /efapi/stores", new MockResponse().setBody("[]").setBodyDelay(5, TimeUnit.SECONDS));
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        assertTrue(progressShowing());

        screen.pause().stop().destroy();
        assertFalse(progressShowing());
    }

    @Test
    public void registeringByEmailSavesUserAndStoreAndOpensHome() throws Exception {
        RegisterActivity activity = open("[" + MAIN_ST + "," + OAK_AVE + "]");
        // Two stores give three entries, so one entry is not a store; Oak Ave sits at position 2,
        // and selecting it is what later saves store 4401.
        assertEquals(3, activity._storeSpinner.getCount());
        assertEquals("Oak Ave", activity._storeSpinner.getItemAtPosition(2));
        activity._emailInput.setText("ann@example.com");
        activity._zipInput.setText("62701");
        activity._storeSpinner.setSelection(2);
        waitFor("the selection", () -> true);

        RecordedRequest login = confirmAndLogin(activity, "{\"userId\":\"100001\",\"email\":\"ann@example.com\"}");
        JsonObject body = new JsonParser().parse(login.getBody().readUtf8()).getAsJsonObject();
        assertEquals("ann@example.com", body.get("email").getAsString());
        assertEquals("62701", body.get("zip").getAsString());

        // The test waits for Home to be started before reading the session, which by then holds
        // the returned user id and the store chosen in the spinner.
        waitFor("home", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100001", session().getUser().getUserId());
        assertEquals("4401", session().getStore().toBlocking().first().getId());
    }

    @Test
    public void checksRunInOrderAndShowTheFirstFailure() throws Exception {
        RegisterActivity activity = open("[" + MAIN_ST + "," + OAK_AVE + "]");
        activity._emailInput.setText("ann@example.com");
        click(activity.findViewById(R.id.letsGoLayout));
        // With no zip, the combined email-and-zip message comes first. Closing each dialog before
        // the next click lets a fresh dialog be found under the same tag.
        assertEquals(activity.getString(R.string.error_valid_email_zip), message(activity));
        dialog(activity).getView().findViewById(R.id.btn_positive).performClick();
        waitFor("the dialog to close", () -> dialog(activity) == null);

        activity._emailInput.setText("ann@example");
        activity._zipInput.setText("62701");
        click(activity.findViewById(R.id.letsGoLayout));
        // With both fields filled, the malformed address ann@example is reported next.
        assertEquals(activity.getString(R.string.error_valid_email_format), message(activity));
        dialog(activity).getView().findViewById(R.id.btn_positive).performClick();
        waitFor("the dialog to close", () -> dialog(activity) == null);

        activity._emailInput.setText("ann@example.com");
        click(activity.findViewById(R.id.letsGoLayout));
        // Valid email and zip but no store chosen from the two-store spinner gives the store
        // message. A request count of 1, the stores request, shows that none of the three attempts
        // sent a login.
        assertEquals(activity.getString(R.string.error_select_home_store), message(activity));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void oneStoreIsPickedAtOnceAndAFailedLoginIsShown() throws Exception {
        RegisterActivity activity = open("[" + MAIN_ST + "]");
        assertEquals(View.GONE, activity._storeSpinner.getVisibility());
        activity._emailInput.setText("ann@example.com");
        activity._zipInput.setText("62701");

        answers.put("POST /efapi/login", new MockResponse().setResponseCode(500));
        confirmAndLogin(activity, "");
        answers.remove("POST /efapi/login");
        // The failure dialog follows the confirmation, so the test waits for a CustomDialog with a
        // view before reading it; no screen is started.
        waitFor("the failure", () -> dialog(activity) != null && dialog(activity).getView() != null);
        assertEquals("Login failed", message(activity));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void focusingTheZipFieldClearsOnlyItsOwnHint() throws Exception {
        RegisterActivity activity = open("[" + MAIN_ST + "]");
        // The listener is called directly rather than by moving focus. Gaining focus blanks only
        // the zip hint, and losing focus puts it back.
        View.OnFocusChangeListener zipFocus = activity._zipInput.getOnFocusChangeListener();
        zipFocus.onFocusChange(activity._zipInput, true);
        assertEquals("", activity._zipInput.getHint().toString());
        assertEquals(activity.getString(R.string.email), activity._emailInput.getHint().toString());
        zipFocus.onFocusChange(activity._zipInput, false);
        assertEquals(activity.getString(R.string.zip), activity._zipInput.getHint().toString());
    }

    @Test
    public void facebookEmailIsFilledInLockedAndSentWithTheFacebookId() throws Exception {
        // Saved Facebook preferences make the screen prefill the email and disable the field; the
        // stored id then goes into the login body as fbId.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString("fbEmailAddrPref", "ann@example.com").putString("fbIdPref", "fb-7").apply();
        RegisterActivity activity = open("[" + MAIN_ST + "]");
        assertEquals("ann@example.com", activity._emailInput.getText().toString());
        assertFalse(activity._emailInput.isEnabled());

        activity._zipInput.setText("62701");
        RecordedRequest login = confirmAndLogin(activity, "{\"userId\":\"100002\"}");
        assertEquals("fb-7", new JsonParser().parse(login.getBody().readUtf8()).getAsJsonObject().get("fbId").getAsString());
        waitFor("home", () -> shadowOf(app()).peekNextStartedActivity() != null);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
        RegisterActivity activity = open("[" + MAIN_ST + "]");
        click(activity.findViewById(R.id.termsOfUseLink));
        assertPageShown(TermsActivity.class, R.string.terms_url);
        click(activity.findViewById(R.id.privacyPolicyLink));
        assertPageShown(PrivacyPolicyActivity.class, R.string.privacy_url);
    }

    /**
     * Takes the intent the click started and checks that it targets the expected page. It then
     * builds that page from the intent and compares the URL loaded by the WebView (the first child
     * of its container) with the given string resource.
     */
    private static <T extends Activity> void assertPageShown(Class<T> type, int url) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        waitFor("the page", () -> page.findViewById(R.id.container) != null);
        WebView webView = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertEquals(page.getString(url), shadowOf(webView).getLastLoadedUrl());
    }
}
