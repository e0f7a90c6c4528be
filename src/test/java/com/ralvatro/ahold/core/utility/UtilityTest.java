/*
 * Checks how SimpleJsonStore saves and reads one object and typed lists, with their fallbacks.
 * Also checks how PermissionsUtil splits permissions into those not yet asked and those asked but
 * not granted.
 */
package com.ralvatro.ahold.core.utility;

import com.ralvatro.ahold.AppTest;
import com.ralvatro.ahold.common.models.Store;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilityTest extends AppTest {

    @Test
    public void jsonStoreKeepsTypedListsAndObjectsWithItsFallbacks() {
        SimpleJsonStore<Store> stores = new SimpleJsonStore<>(Store.class, app());
        // The editor is set some time after construction, so the test waits for it before writing.
        waitFor("the editor", () -> stores._prefEditor != null);
        assertNull(stores.getSingletonList());
        Store fallback = new Store("4400");
        // With nothing saved, the list is null and the single object is the very fallback passed
        // in.
        assertSame(fallback, stores.getSingleton(fallback));

        stores.saveSingletonList(Arrays.asList(new Store("4401"), new Store("4402")));
        List<Store> list = stores.getSingletonList();
        assertEquals("4402", list.get(1).getId());
        stores.saveSingleton(new Store("4401"));
        assertEquals("4401", stores.getSingleton(fallback).getId());

        stores._prefEditor.putString("broken", "{not a list}").apply();
        // An entry that is not a JSON list reads as an empty list rather than throwing.
        assertTrue(stores.getList("broken").isEmpty());
    }

    @Test
    public void permissionsSplitIntoNeverAskedAndAlreadyRejected() {
        PermissionsUtil permissions = new PermissionsUtil(app());
        List<String> wanted = Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        assertEquals(wanted, permissions.findUnAskedPermissions(wanted));
        assertEquals(Collections.emptyList(), permissions.findRejectedPermissions(wanted));

        permissions.markAsAsked(WRITE_EXTERNAL_STORAGE);
        assertEquals(Collections.singletonList(READ_EXTERNAL_STORAGE), permissions.findUnAskedPermissions(wanted));
        // Once WRITE is marked as asked while still not granted, it moves to the rejected list;
        // granting both permissions empties both lists.
        assertEquals(Collections.singletonList(WRITE_EXTERNAL_STORAGE), permissions.findRejectedPermissions(wanted));

        shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        assertTrue(permissions.findUnAskedPermissions(wanted).isEmpty());
        assertTrue(permissions.findRejectedPermissions(wanted).isEmpty());
    }
}
