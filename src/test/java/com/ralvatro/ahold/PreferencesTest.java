/*
 * Robolectric tests of three preference screens shown inside HomeActivity: food styles, e-mail
 * receipts and home store. Each test builds home through NavbarScreens and shows the screen with
 * show(). It then checks the POST /efapi/prefs bodies taken from the mock server, the list or
 * spinner contents after a forced layout, and how the screen ends: closing back to the main menu,
 * starting HomeActivity, or showing an error dialog or snackbar. Failures are made by putting a
 * 500 response into answers.
 */
package com.ralvatro.ahold;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvatro.ahold.features.preferences.FoodStyleFragment;
import com.ralvatro.ahold.features.preferences.HomeStoreFragment;
import com.ralvatro.ahold.features.preferences.NotificationsFragment;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static com.ralvatro.ahold.NavbarScreens.STORE_4400;
import static com.ralvatro.ahold.NavbarScreens.home;
import static com.ralvatro.ahold.NavbarScreens.isHome;
import static com.ralvatro.ahold.NavbarScreens.layout;
import static com.ralvatro.ahold.NavbarScreens.messageText;
import static com.ralvatro.ahold.NavbarScreens.show;
import static com.ralvatro.ahold.NavbarScreens.snackbar;
import static com.ralvatro.ahold.NavbarScreens.snackbarText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 12-14: the food-style, e-mail-receipt and home-store preference screens. */
public class PreferencesTest extends AppTest {
    /**
     * A second store listed ahead of 4400 in the stores answer, so it sits at spinner position 1.
     */
    private static final String STORE_4300 = "{\"id\":\"4300\",\"name\":\"Fresh North\",\"address\":\"9 North Rd\",\"city\":\"Springfield\","
            + "\"state\":\"IL\",\"zip\":\"62702\",\"phone\":\"217-555-0200\",\"email\":\"north@fresh.example\"}";
    /**
     * The snackbar text expected after a successful e-mail preference save.
     */
    private static final String SAVED = "Email prefs successfully saved";
    /**
     * The load answer: vegan on (1) and glutenFree off (0), listed in that order.
     */
    private static final String FOOD_STYLES = "{\"userId\":\"u1\",\"email\":\"ann@example.com\",\"foodStyles\":["
            + "{\"key\":\"vegan\",\"label\":\"Vegan\",\"value\":1},{\"key\":\"glutenFree\",\"label\":\"Gluten Free\",\"value\":0}]}";

    @Test
    public void foodStylesLoadToggleAndSaveThenScreenCloses() throws Exception {
        answer("POST /efapi/prefs", FOOD_STYLES);
        HomeActivity home = home();
        FoodStyleFragment screen = show(home, new FoodStyleFragment(), Routes.Tags.FoodStyle.getName());

        // The first request is the load, and it carries the user, the e-mail and the session's MD5
        // key.
        JsonObject load = prefsBody(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("u1", load.get("userId").getAsString());
        assertEquals("ann@example.com", load.get("email").getAsString());
        assertEquals(session().getMD5Key(), load.get("key").getAsString());

        RecyclerView list = home.findViewById(R.id.foodStylesList);
        // Rows exist only after a layout pass, so each poll lays the window out before counting
        // the rows.
        waitFor("the food styles", () -> { layout(home); return list.getChildCount() == 2; });
        assertEquals("Vegan", label(list.getChildAt(0)));
        assertTrue(box(list.getChildAt(0)).isChecked());
        assertEquals("Gluten Free", label(list.getChildAt(1)));
        assertFalse(box(list.getChildAt(1)).isChecked());

        // Ticking Gluten Free means the save should carry 1 for both styles.
        box(list.getChildAt(1)).performClick();
        home.findViewById(R.id.btmNextLayout).performClick();

        // UserFoodPrefsSerializer: the user, the key and one int per style, no foodStyles array.
        JsonObject save = prefsBody(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("u1", save.get("userId").getAsString());
        assertEquals("ann@example.com", save.get("email").getAsString());
        assertEquals(session().getMD5Key(), save.get("key").getAsString());
        // Each style's key becomes its own int field in the body.
        assertEquals(1, save.get("vegan").getAsInt());
        assertEquals(1, save.get("glutenFree").getAsInt());
        assertNull(save.get("foodStyles"));
        // A successful save closes the screen and returns to the main menu.
        waitFor("the screen to close", () -> !screen.isAdded() && isHome(home));
    }

    @Test
    public void failedFoodStyleSaveSaysSoAndNextPostsTheSameStylesAgain() throws Exception {
        answer("POST /efapi/prefs", FOOD_STYLES);
        HomeActivity home = home();
        FoodStyleFragment screen = show(home, new FoodStyleFragment(), Routes.Tags.FoodStyle.getName());
        RecyclerView list = home.findViewById(R.id.foodStylesList);
        waitFor("the food styles", () -> { layout(home); return list.getChildCount() == 2; });
        // The load request is consumed so that the next takeRequest returns the save.
        prefsBody(server.takeRequest(5, TimeUnit.SECONDS));

        // From here on, every prefs post gets a 500 response.
        answers.put("POST /efapi/prefs", new MockResponse().setResponseCode(500));
        home.findViewById(R.id.btmNextLayout).performClick();
        assertEquals(1, prefsBody(server.takeRequest(5, TimeUnit.SECONDS)).get("vegan").getAsInt());
        waitFor("the error message", () -> home.getString(R.string.error_fail_save_food_prefs).equals(messageText(home)));
        // After the failure the progress indicator is hidden and the screen stays open.
        assertFalse(progressShowing());
        assertTrue(screen.isAdded());

        // A second Next posts the same styles again: the failed save did not lose the choices.
        home.findViewById(R.id.btmNextLayout).performClick();
        assertEquals(1, prefsBody(server.takeRequest(5, TimeUnit.SECONDS)).get("vegan").getAsInt());
    }

    @Test
    public void emailReceiptToggleIsKeptInSessionAndNextSavesItThenGoesHome() throws Exception {
        answer("POST /efapi/prefs", "{\"userId\":\"u1\",\"email\":\"ann@example.com\",\"emailReceipt\":0}");
        HomeActivity home = home();
        show(home, new NotificationsFragment(), Routes.Tags.NotificationsPref.getName());
        CheckBox receipts = home.findViewById(R.id.getEmailsCheckBox);
        // The box starts checked before any load answer is applied, and the retry test below posts
        // 1 with the box untouched.
        assertTrue(receipts.isChecked());

        receipts.performClick();
        // The toggle is written to the session's user at once, before any save happens.
        assertEquals(0, session().getUser().getEmailReceipt());
        home.findViewById(R.id.btmNextLayout).performClick();

        JsonObject save = prefsBody(server.takeRequest(5, TimeUnit.SECONDS));
        assertEquals("u1", save.get("userId").getAsString());
        assertEquals(0, save.get("emailReceipt").getAsInt());
        waitFor("the saved message", () -> SAVED.equals(snackbarText(home)));
        // On success the screen starts HomeActivity afresh instead of just closing.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("home not started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void failedEmailReceiptSaveShowsErrorWithRetryThatPostsAgain() throws Exception {
        answers.put("POST /efapi/prefs", new MockResponse().setResponseCode(500));
        HomeActivity home = home();
        show(home, new NotificationsFragment(), Routes.Tags.NotificationsPref.getName());
        home.findViewById(R.id.btmNextLayout).performClick();

        prefsBody(server.takeRequest(5, TimeUnit.SECONDS));
        waitFor("the error message", () -> home.getString(R.string.error_fail_save_email_prefs).equals(snackbarText(home)));
        // A failed save starts nothing.
        assertNull("home started after a failure", shadowOf(home).getNextStartedActivity());

        // The answer is swapped before the retry is clicked, so the retried post succeeds.
        answer("POST /efapi/prefs", "{\"userId\":\"u1\",\"email\":\"ann@example.com\",\"emailReceipt\":1}");
        TextView retry = snackbar(home).findViewById(R.id.snackbar_action);
        assertEquals(home.getString(R.string.action_retry), retry.getText().toString());
        retry.performClick();

        assertEquals(1, prefsBody(server.takeRequest(5, TimeUnit.SECONDS)).get("emailReceipt").getAsInt());
        waitFor("the saved message", () -> SAVED.equals(snackbarText(home)));
        assertNotNull("home not started", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeStoreListsStoresWithCurrentPreselectedAndDoneSavesTheChoice() {
        HomeActivity home = homeWithStores();
        HomeStoreFragment screen = show(home, new HomeStoreFragment(), Routes.Tags.HomeStoreSelect.getName());
        Spinner stores = storesShown(home);
        // Three entries: the select-a-store prompt at position 0, then the two stores from the
        // list answer.
        assertEquals(3, stores.getCount());
        assertEquals(home.getString(R.string.select_home_store), stores.getItemAtPosition(0));
        assertEquals("Fresh North", stores.getItemAtPosition(1));
        // The session's store 4400 is preselected.
        assertEquals("Fresh Main St", stores.getSelectedItem());

        // Choosing position 1 selects 4300, and Done must store that choice in the session.
        choose(home, stores, 1);
        home.findViewById(R.id.btmDoneLayout).performClick();

        waitFor("the screen to close", () -> !screen.isAdded() && isHome(home));
        assertEquals("4300", session().getStore().toBlocking().first().getId());
    }

    @Test
    public void failedStoreListSaysSoAndHidesTheProgress() {
        // Only the single-store lookup is answered, not GET /efapi/stores, so loading the store
        // list fails.
        answer("GET /efapi/stores/4400", STORE_4400);
        HomeActivity home = home();
        show(home, new HomeStoreFragment(), Routes.Tags.HomeStoreSelect.getName());

        waitFor("the error message", () -> home.getString(R.string.error_fail_get_stores).equals(messageText(home)));
        assertFalse(progressShowing());
    }

    @Test
    public void cancellingHomeStoreKeepsTheSavedStore() {
        HomeActivity home = homeWithStores();
        HomeStoreFragment screen = show(home, new HomeStoreFragment(), Routes.Tags.HomeStoreSelect.getName());
        choose(home, storesShown(home), 1);
        // Cancelling after choosing 4300 must leave the session on 4400.
        home.findViewById(R.id.cancelIcon).performClick();

        waitFor("the screen to close", () -> !screen.isAdded() && isHome(home));
        assertEquals("4400", session().getStore().toBlocking().first().getId());
    }

    /** Home with the default store 4400 (no phone kept, so the app fetches it) and two stores to list. */
    private HomeActivity homeWithStores() {
        answer("GET /efapi/stores/4400", STORE_4400);
        // The list puts 4300 before 4400, which fixes the spinner positions the tests rely on.
        answer("GET /efapi/stores", "[" + STORE_4300 + "," + STORE_4400 + "]");
        return home();
    }

    /** The stores spinner once filled and laid out with the session's store (4400, third entry) selected. */
    private static Spinner storesShown(HomeActivity home) {
        Spinner stores = home.findViewById(R.id.storesSpinner);
        // Position 2 is 4400, after the prompt and 4300. The wait ends only when the adapter is
        // set and that preselection has been applied.
        waitFor("the stores", () -> { layout(home); return stores.getAdapter() != null && stores.getSelectedItemPosition() == 2; });
        return stores;
    }

    /** Picks a spinner entry as a user does; the spinner reports it when laid out. */
    private static void choose(HomeActivity home, Spinner spinner, int position) {
        // A spinner reports a new selection only when it is laid out, so the layout pass follows
        // setSelection.
        spinner.setSelection(position);
        layout(home);
    }

    private static JsonObject prefsBody(RecordedRequest request) {
        // Fails if no request arrived within the wait, or if the request is not the prefs post,
        // before the body is parsed as JSON.
        assertNotNull("no request", request);
        assertEquals("POST /efapi/prefs", request.getMethod() + " " + request.getPath());
        return new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.foodStyleLabel)).getText().toString();
    }

    private static CheckBox box(View row) {
        return row.findViewById(R.id.foodStyleSelected);
    }
}
