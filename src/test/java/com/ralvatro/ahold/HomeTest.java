/*
 * Robolectric tests of HomeActivity for a signed-in user: the pass barcode and menu entries,
 * location reports posted to /efapi/locale, addresses from the location tracker, the FreshScan
 * hand-off, the Ask Us dialog and the web pages that Routes opens. Most tests build the screen
 * through startHome, which signs in before building the activity and then drains the main looper.
 * Requests are read back from the shared mock server, and started activities through nextStarted.
 * Private helpers reach into LocationTrackerImpl by reflection to feed it fixes and to watch its
 * private subject.
 */
package com.ralvatro.ahold;

import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;
import com.ralvatro.ahold.core.location.LocationTrackerImpl;
import com.ralvatro.ahold.features.freshscan.FreshscanFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowGeocoder;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {
    static final String STORE = "{\"id\":\"4400\",\"name\":\"Green Basket\",\"address\":\"1 Main St\","
            + "\"city\":\"Springfield\",\"state\":\"IL\",\"zip\":\"62701\","
            + "\"phone\":\"555-010-0100\",\"email\":\"store4400@example.com\"}";

    /** Home for a signed-in user, as login leaves it. */
    static HomeActivity startHome() {
        // Signing in first means the activity is created for a known user with pass 2000123, which
        // every assertion on the pass below relies on.
        signIn("2000123", "ann@example.com");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining the main looper runs the tasks the activity posted during setup before a test
        // looks at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeShowsPassAsCode128BarcodeAndIdWithSelfycartAndShopOnlineHidden() throws Exception {
        HomeActivity home = startHome();

        ImageView barcode = home.findViewById(R.id.loyalty_barcode);
        // The barcode drawable is not necessarily set when setup returns, so the test polls until
        // it is a BitmapDrawable before casting it.
        waitFor("the pass barcode", () -> barcode.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        // The pixels are copied out and decoded with ZXing's Code128Reader, which proves the image
        // is a readable Code 128 encoding of 2000123 and not just some bitmap.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("2000123", new Code128Reader().decode(scanned).getText());

        assertEquals("Fresh Pass: 2000123", ((TextView) home.findViewById(R.id.user_id)).getText().toString());
        // Selfycart and shop-online stay GONE for this user, while isShown on the other three
        // entries requires each entry and all of its ancestors to be visible.
        assertEquals(View.GONE, home.findViewById(R.id.selfycart_mainmenu).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.in_shop_online_mainmenu).getVisibility());
        for (int entry : new int[]{R.id.coupons_mainmenu, R.id.freshscan_mainmenu, R.id.ask_us_mainmenu}) {
            assertTrue(home.findViewById(entry).isShown());
        }
    }

    @Test
    public void homeReportsTheNextFixOnStartAndAgainOnReturnToForeground() throws Exception {
        // The locale post gets an empty answer, because the test inspects only the requests the
        // app sends and ignores the reply.
        answer("POST /efapi/locale", "");
        signIn("2000123", "ann@example.com");
        // As the app runs: the known user's LoginActivity opens home, then goes behind it.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // nextStarted() yields the intent that LoginActivity fired for the known user, so
        // HomeActivity is built from the same intent it gets in the app.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextStarted()).setup();
        login.pause().stop();

        // The first fix must produce a post with the user id, the coordinates as strings, the
        // session's MD5 key and the os name.
        JSONObject first = new JSONObject(reportOf(52.37, 4.89).getBody().readUtf8());
        assertEquals("2000123", first.getString("userId"));
        assertEquals("52.37", first.getString("lat"));
        assertEquals("4.89", first.getString("lon"));
        assertEquals(session().getMD5Key(), first.getString("key"));
        assertEquals("android", first.getString("os"));

        // Stopping and then restarting and resuming home moves it to the background and back to
        // the foreground, which must trigger a second report.
        home.pause().stop();
        home.restart().resume();
        JSONObject second = new JSONObject(reportOf(40.71, -74.0).getBody().readUtf8());
        assertEquals("40.71", second.getString("lat"));
        // reportOf may send its fix many times while it polls, so a count of exactly two shows one
        // post per foreground start and none for the extra fixes.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void addressesGoOnAfterAFixWithNoAddress() throws Exception {
        LocationTrackerImpl tracker = (LocationTrackerImpl) app()._locationTracker.get();
        // The shadow of the tracker's private geocoder lets the test choose which addresses a
        // lookup returns.
        ShadowGeocoder geocoder = shadowOf((Geocoder) field(tracker, "_geocoder"));
        List<Object> seen = new CopyOnWriteArrayList<>();
        // Both items and errors go into seen, so an error from the stream would also break the
        // equality check at the end.
        tracker.getCurrentAddressObservable().subscribe(seen::add, seen::add);
        // _latestLocation is a PublishSubject, which drops values sent before anyone subscribes,
        // so the test waits for the subscription to reach it before sending fixes.
        waitFor("the subscription", ((PublishSubject<?>) field(tracker, "_latestLocation"))::hasObservers);

        tracker.onLocationChanged(new Location("gps")); // the geocoder knows no address there
        // The pause gives the first lookup time to finish with no address before the geocoder is
        // given Springfield.
        Thread.sleep(300);
        Address springfield = new Address(Locale.US);
        springfield.setLocality("Springfield");
        geocoder.setFromLocation(Collections.singletonList(springfield));
        tracker.onLocationChanged(new Location("gps"));

        waitFor("an address", () -> !seen.isEmpty());
        // Only Springfield arrives: the empty first lookup neither emitted an item nor ended the
        // stream.
        assertEquals(Collections.singletonList(springfield), seen);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Sends the fix until the app, subscribing on an io thread, posts it. */
    private RecordedRequest reportOf(double lat, double lon) throws InterruptedException {
        LocationTrackerImpl tracker = (LocationTrackerImpl) app()._locationTracker.get();
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // A one-element array holds the request, because the lambda cannot assign a local
        // variable.
        RecordedRequest[] posted = new RecordedRequest[1];
        // Each poll resends the fix and then waits up to 20 ms for a request, because a fix sent
        // before the io-thread subscription is in place is never posted.
        waitFor("the location post", () -> {
            tracker.onLocationChanged(fix);
            try {
                posted[0] = server.takeRequest(20, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // takeRequest throws a checked exception that the lambda cannot declare, so it is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
            return posted[0] != null;
        });
        assertEquals("POST /efapi/locale", posted[0].getMethod() + " " + posted[0].getPath());
        return posted[0];
    }

    @Test
    public void freshScanWithoutTheAppShowsItsScreenWhoseLinkOpensTheListingOrTheApp() {
        HomeActivity home = startHome();
        // Without FreshScan installed, the menu entry shows the in-app fragment and starts no
        // activity.
        click(home.findViewById(R.id.freshscan_mainmenu));
        FreshscanFragment freshscan = (FreshscanFragment) home.getSupportFragmentManager().findFragmentByTag("freshscan_frag");
        assertTrue(freshscan.isVisible());
        assertNull(nextStarted());

        // The link opens the market listing for com.freshscan.app while the app is absent. Once
        // the app is installed, the same link launches it and copies the pass to the clipboard.
        click(freshscan.getView().findViewById(R.id.freshscanLinkLayout));
        Intent listing = nextStarted();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        assertEquals(Uri.parse("market://details?id=com.freshscan.app"), listing.getData());

        installFreshscan();
        click(freshscan.getView().findViewById(R.id.freshscanLinkLayout));
        assertEquals("com.freshscan.app", nextStarted().getComponent().getPackageName());
        assertEquals("2000123", clipboardText());
    }

    @Test
    public void freshScanWithTheAppInstalledPutsThePassOnTheClipboardAndStartsIt() {
        // The app is installed before home starts, so the menu entry launches it directly and
        // never adds the freshscan fragment.
        installFreshscan();
        HomeActivity home = startHome();
        click(home.findViewById(R.id.freshscan_mainmenu));

        assertEquals("2000123", clipboardText());
        Intent started = nextStarted();
        assertEquals(new ComponentName("com.freshscan.app", "com.freshscan.app.Main"), started.getComponent());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("freshscan_frag"));
    }

    private static void installFreshscan() {
        // Registers an activity named Main, in the package given by the freshscan_pakage_name
        // string, with a MAIN/LAUNCHER filter, so that a launch intent for that package resolves
        // to it.
        String pkg = app().getString(R.string.freshscan_pakage_name);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip. If nothing was copied,
        // getPrimaryClip returns null and the call fails with a NullPointerException.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void askUsCallsOrEmailsTheStoreAndClosesEvenWhenTheStoreCannotBeHad() throws Exception {
        // Dial and send-mail handlers are installed so that the intents fired by the dialog have
        // an activity to resolve to.
        installHandler("dialer", Intent.ACTION_DIAL, "tel");
        installHandler("mail", new IntentFilter(Intent.ACTION_SEND, "message/rfc822"));
        HomeActivity home = startHome();

        // No answer is set yet for the store lookup, yet the call button must still close the
        // dialog and start nothing.
        DialogFragment dialog = openAskUs(home);
        click(dialog.getDialog().findViewById(R.id.ask_us_call_button));
        waitFor("the dialog to close after the failed store lookup", () -> !dialog.isAdded());
        assertNull(nextStarted());

        // Once the store is answered, the lookup succeeds and the dial intent carries the phone
        // from STORE.
        answer("GET /efapi/stores/4400", STORE);
        DialogFragment calling = openAskUs(home);
        click(calling.getDialog().findViewById(R.id.ask_us_call_button));
        waitFor("the dialer", () -> !calling.isAdded());
        Intent call = chosen(nextStarted());
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:555-010-0100"), call.getData());

        DialogFragment mailing = openAskUs(home);
        click(mailing.getDialog().findViewById(R.id.ask_us_email_button));
        waitFor("the mail app", () -> !mailing.isAdded());
        Intent mail = chosen(nextStarted());
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("store4400@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        DialogFragment cancelled = openAskUs(home);
        // Cancel closes the dialog straight away without waiting, and starts nothing.
        click(cancelled.getDialog().findViewById(R.id.ask_us_cancel_button));
        assertFalse(cancelled.isAdded());
        assertNull(nextStarted());
    }

    private static DialogFragment openAskUs(HomeActivity home) {
        click(home.findViewById(R.id.ask_us_mainmenu));
        // The dialog lives in the framework FragmentManager, not in the support one that holds the
        // screens.
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("AskUsDialog");
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    @Test
    public void selfycartAndShopOnlinePagesLoadTheirAddresses() {
        answer("GET /efapi/stores/4400", STORE);
        HomeActivity home = startHome();

        Routes.showSelfycartFragment(home);
        WebView selfycart = webViewOf(home, "selfycart_frag");
        // The selfycart page is polled until a URL has loaded. The pickup page is checked as soon
        // as webViewOf has drained the looper.
        waitFor("the selfycart page", () -> shadowOf(selfycart).getLastLoadedUrl() != null);
        assertEquals("https://play.google.com/store/apps/details?id=com.selfycart.android.buyer&hl=en",
                shadowOf(selfycart).getLastLoadedUrl());

        Routes.showInStorePickupFragment(home);
        assertEquals("https://storefront.example/", shadowOf(webViewOf(home, "in_store_pickup")).getLastLoadedUrl());
    }

    private static WebView webViewOf(HomeActivity home, String tag) {
        // Draining the looper commits the pending fragment transaction, so findFragmentByTag finds
        // the fragment, whose root view is then cast to WebView.
        shadowOf(Looper.getMainLooper()).idle();
        return (WebView) home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }
}
