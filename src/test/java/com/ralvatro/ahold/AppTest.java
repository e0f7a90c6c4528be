package com.ralvatro.ahold;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.core.SessionManager;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real FreshApplication from the manifest, with the API and
 * static-content settings pointing at a local server that each test fills with the answers it
 * needs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockWebServer server;
    /** Answers by "METHOD /path"; anything else gets 404. */
    protected final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    @BeforeClass
    public static void pointSettingsAtTestServer() throws IOException {
        // Read once, when ApiModule and ConfigModel load, so one port serves the whole run.
        if (System.getProperty("api.base.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                String base = "http://127.0.0.1:" + socket.getLocalPort() + "/";
                System.setProperty("api.base.url", base + "efapi/");
                System.setProperty("static.content.base.url", base);
            }
        }
    }

    @Before
    public void startServerAndClearSession() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getMethod() + " " + request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start(HttpUrl.parse(System.getProperty("api.base.url")).port());
        // SessionManager keeps the user and store in static fields, which outlive each test's app,
        // and Butter Knife's click debouncing is a static flag that a test's last click may leave off.
        setStatic(SessionManager.class, "_user", null);
        setStatic(SessionManager.class, "_userStore", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    protected void answer(String methodAndPath, String json) {
        answers.put(methodAndPath, new MockResponse().setBody(json));
    }

    protected static FreshApplication app() {
        return (FreshApplication) RuntimeEnvironment.getApplication();
    }

    protected static SessionManager session() {
        return app()._sessionManager;
    }

    /** Stores a signed-in user, as login does. */
    protected static User signIn(String userId, String email) {
        User user = new User(email, "12345", 1, "");
        user.setUserId(userId);
        session().setUser(user);
        return user;
    }

    /** Clicks, then runs the main looper: Butter Knife takes the next click only after that. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets some app on the device handle intents the filter matches (ContactUtil offers a chooser only then). */
    protected static void installHandler(String name, IntentFilter filter) {
        filter.addCategory(Intent.CATEGORY_DEFAULT); // resolveActivity asks for default handlers
        ComponentName handler = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    /** Lets some app on the device handle the action for URIs of the scheme. */
    protected static void installHandler(String name, String action, String scheme) {
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        installHandler(name, filter);
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The intent inside a chooser. */
    protected static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    protected static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper and lets background threads work until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }
}
