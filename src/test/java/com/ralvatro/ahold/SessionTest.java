/*
 * Checks state that SessionManager keeps beyond its in-memory fields: the per-user request key,
 * persistence through SimpleJsonStore, and when a CoreDeferredObject tied to a PromiseContext
 * delivers its result. Tests clear SessionManager's static _user and _userStore to show that
 * values come back from storage. They count server requests to show what was fetched.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.core.SessionManager;
import com.ralvatro.ahold.core.deferred.CoreDeferredObject;
import com.ralvatro.ahold.core.deferred.PromiseContext;
import com.ralvatro.ahold.core.utility.SimpleJsonStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionTest extends AppTest {

    @Test
    public void userAndStoreOutliveTheSessionAndMissingStoreDetailsAreFetched() throws Exception {
        // The session's store lacks its details here, so getStore fetches store 4400, and the
        // served phone number comes back on the result.
        answer("GET /efapi/stores/4400", RegisterTest.MAIN_ST);
        Store store = session().getStore().toBlocking().first();
        assertEquals("555-010-0100", store.getPhone());
        assertEquals("/efapi/stores/4400", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        signIn("100001", "ann@example.com");
        session().setStore(store);
        // Clearing both static caches makes the next reads come from storage. The single request
        // counted afterwards shows that the saved store was not fetched again.
        setStatic(SessionManager.class, "_user", null);
        setStatic(SessionManager.class, "_userStore", null);

        assertEquals("100001", session().getUser().getUserId());
        assertEquals("Main St", session().getStore().toBlocking().first().getName());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void everyRequestCarriesTheSignedInUsersKey() throws Exception {
        User ann = signIn("100001", "ann@example.com");
        String key = session().getMD5Key();
        // The key is 32 lowercase hex digits, the length of an MD5 digest, and signing in a
        // different user gives a different key.
        assertTrue(key.matches("[0-9a-f]{32}"));
        assertEquals(key, session().getUser().getKey());
        signIn("100002", "bob@example.com");
        assertNotEquals(key, session().getMD5Key());

        RegisterActivity client = new RegisterActivity();
        app().inject(client);
        answer("POST /efapi/login", "{\"userId\":\"100001\"}");
        client._loginApi.getUser(ann).toBlocking().first();
        // The header carries the current session's key, bob's after the second sign-in, even
        // though ann is the user passed to getUser.
        assertEquals(session().getMD5Key(), server.takeRequest(5, TimeUnit.SECONDS).getHeader("key"));
    }

    @Test
    public void storesChangedAsSoonAsTheirPreferencesAreOpenedAreKept() {
        // Several times: an editor made on another thread would lose this race now and then.
        for (int i = 0; i < 20; i++) {
            SimpleJsonStore<Store> stores = new SimpleJsonStore<>(Store.class, app());
            stores.clearAll();
            // Ids run from 430 to 4319, so each pass checks a value the previous pass did not
            // save.
            stores.saveSingleton(new Store("43" + i));
            assertEquals("43" + i, stores.getSingleton(null).getId());
        }
    }

    @Test
    public void aPromiseForAScreenBackInFrontResolvesAfterTheOneAboveItOfTheSameKindCloses() {
        // Orders the lifecycle so that below comes back to the front while above, another
        // FragmentActivity, is still paused, and above is destroyed only afterwards. The promise
        // tied to below's fragment must still resolve at once.
        ActivityController<FragmentActivity> below = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment part = new Fragment();
        below.get().getSupportFragmentManager().beginTransaction().add(part, "part").commitNow();
        below.pause();
        ActivityController<FragmentActivity> above = Robolectric.buildActivity(FragmentActivity.class).setup();
        above.pause();
        below.resume();
        above.stop().destroy();

        AtomicReference<String> resolved = new AtomicReference<>();
        CoreDeferredObject<String, Void, Void> forPart = new CoreDeferredObject<>();
        forPart.setContext(new PromiseContext(part));
        forPart.done(resolved::set);
        forPart.resolve("part");
        assertEquals("part", resolved.get());
    }

    @Test
    public void aPromiseTiedToAnInactiveScreenIsNotResolved() {
        Activity behind = Robolectric.buildActivity(Activity.class).setup().get();
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> resolved = new AtomicReference<>();

        CoreDeferredObject<String, Void, Void> forBehind = new CoreDeferredObject<>();
        forBehind.setContext(new PromiseContext(behind));
        forBehind.done(resolved::set);
        forBehind.resolve("behind");
        // behind was set up before front, so it is not the screen in front. Its promise keeps the
        // value and stays pending, while the same call tied to front reaches done.
        assertNull(resolved.get());
        assertTrue(forBehind.isPending());

        CoreDeferredObject<String, Void, Void> forFront = new CoreDeferredObject<>();
        forFront.setContext(new PromiseContext(front));
        forFront.done(resolved::set);
        forFront.resolve("front");
        assertEquals("front", resolved.get());
    }
}
