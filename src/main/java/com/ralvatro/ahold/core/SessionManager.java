/*
 * Keeps the current User and Store for the session in static fields, loading each lazily on first
 * access. The user comes from Gson JSON in the default shared preferences, and the store comes
 * from the injected SimpleJsonStore. The setters replace the cached value and persist it. getUser
 * fills in a missing user key as the MD5 hex of email, base key and user ID. getStore returns an
 * Observable that emits the cached store, or one fetched from StoresApi when its phone or email is
 * missing.
 */
package com.ralvatro.ahold.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.common.restapi.StoresApi;
import com.ralvatro.ahold.core.utility.SimpleJsonStore;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

import timber.log.Timber;

/**
 * Handles tracking of the session information
 */
@Singleton
public class SessionManager
{
    /**
     * Inserted between email and user ID before hashing, so changing it changes every derived user
     * key.
     */
    private static String SECRET_SAUCE = "SECRET_SAUCE_PLACEHOLDER"; // base key

    private static String PREFERENCE_USER_KEY = "_User";
    private static String PREFERENCE_STORE_KEY = "_UserStore";

    /**
     * Static, so the cached user and store are shared by all SessionManager instances in the
     * process.
     */
    private static User _user = null;
    private static Store _userStore = null;
    /**
     * Gson uses this pattern for Date fields both when saving and when loading the user JSON.
     */
    private static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    private Context _context;

    private long _sleepAt = 0;

    @Inject
    protected SimpleJsonStore<Store> _jsonStore;
    @Inject
    protected StoresApi _storesApi;

    @Inject
    public SessionManager(final Context context)
    {
        _context = context;
    }

    /**
     * Get the currently configured user and perform any required user-attribute initializing
     */
    public User getUser()
    {
        // Loads from preferences on first use; with nothing saved, an empty User is cached but not
        // persisted until a setter writes it.
        if(_user == null)
        {
            _user = getUserPreference();

            if(_user == null)
            {
                _user = new User();
            }
        }

        // The key is derived only once a user ID exists; _user is already assigned here, so
        // getMD5Key hashes this user.
        if(_user.getUserId() != null && _user.getKey() == null)
        {
            _user.setKey(getMD5Key());
        }

        return _user;
    }

    /**
     * Sets the current user and persists it
     */
    public void setUser(final User user)
    {
        User newUser = user;

        // A null argument becomes an empty User, so after setUser the cached user is never null
        // and the empty user is written to preferences.
        if(user == null)
        {
            newUser = new User();
        }
        _user = newUser;
        setUserPreference(newUser);
    }

    /**
     * Get the details of the store to be used for the current session
     */
    public Observable<Store> getStore()
    {
        if(_userStore == null)
        {
            _userStore = getStorePreference();
        }

        // With an ID but no phone or email, the API result goes only to the subscriber; storing it
        // requires a separate setStore call.
        if(_userStore.getId() != null && (_userStore.getPhone() == null || _userStore.getEmail() == null))
        {
            return _storesApi.getStore(_userStore.getId());
        }
        else
        {
            return Observable.just(_userStore);
        }
    }

    public void setStore(final Store store)
    {
        Store newStore = store;

        // A null argument becomes a Store with id "4400", the same default that getStorePreference
        // uses.
        if(store == null)
        {
            newStore = new Store("4400");
        }

        _userStore = newStore;
        setStorePreference(newStore);
    }

    /**
     * Create an MD5 key generated from the user's email address, the base key and the user's ID
     */
    public String getMD5Key()
    {
        String key;

        // Returns the empty string when no user is cached; getUser always caches one before
        // calling this.
        if(_user == null)
        {
            Timber.e("Trying to get MD5 hash before User object is created.");
            key = "";
        }
        else
        {
            // String concatenation turns a null email or ID into the text "null", so a key is
            // still produced.
            String tempKey = _user.getEmail() + SECRET_SAUCE + _user.getUserId();

            key = createMD5(tempKey);
        }
        return key;
    }

    /**
     * Use the MD5 algorithm to create a key from the given string
     */
    private String createMD5(final String input)
    {
        String md5 = "";

        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest for non-ASCII input
            // depends on that charset.
            md.update(input.getBytes());

            byte[] messageDigest = md.digest();
            StringBuffer hexString = new StringBuffer();

            for (byte b : messageDigest)
            {
                // Masking with 0xFF makes the byte unsigned: -1 gives 255, which is "ff", and 10
                // gives "a", padded to "0a", so 16 bytes yield 32 hex characters.
                String s = Integer.toHexString(0xFF & b);
                while (s.length() < 2)
                {
                    s = "0" + s;
                }
                hexString.append(s);
            }
            md5 = hexString.toString();
        }
        catch (NoSuchAlgorithmException exception)
        {
            // If MD5 is unavailable, the method returns the empty string.
            exception.printStackTrace();
        }
        return md5;
    }

    public void setEmailReceipt(final boolean emailReceipt)
    {
        if(_user != null)
        {
            // Stored as 1 or 0 and persisted at once; nothing happens if no user has been loaded
            // yet.
            _user.setEmailReceipt(emailReceipt ? 1 : 0);
            setUserPreference(_user);
        }
        else
        {
            Timber.e("Trying to set email receipt before User object is created.");
        }
    }


    ///////////////////////////////
    // Preferences

    private SharedPreferences getSharedPreferences()
    {
        return PreferenceManager.getDefaultSharedPreferences(_context);
    }

    private User getUserPreference()
    {
        SharedPreferences settings = getSharedPreferences();
        // A null default means a missing entry leaves user null, so getUser falls back to a new
        // User.
        String jsonUserData = settings.getString(PREFERENCE_USER_KEY, null);

        User user = null;

        if (!TextUtils.isEmpty(jsonUserData))
        {
            Gson gson = getDefaultGson();
            user = gson.fromJson(jsonUserData, User.class);
        }
        return user;
    }

    private void setUserPreference(final User user)
    {
        SharedPreferences settings = getSharedPreferences();

        Gson gson = getDefaultGson();
        SharedPreferences.Editor editor = settings.edit();
        String jsonUserData = gson.toJson(user);
        editor.putString(PREFERENCE_USER_KEY, jsonUserData);
        // apply writes in the background; the in-memory field was already updated, so reads in
        // this process see the new value at once.
        editor.apply();
    }

    private static Gson getDefaultGson()
    {
        // Creates a new Gson with the shared date pattern on every call.
        return new GsonBuilder().setDateFormat(DEFAULT_DATE_FORMAT).create();
    }

    // User's store information

    private Store getStorePreference()
    {
        SharedPreferences settings = getSharedPreferences();
        // Builds a Store from the saved id, or "4400" when none is saved, and returns whatever the
        // JSON store's getSingleton gives back for it.
        Store store = new Store(settings.getString(PREFERENCE_STORE_KEY, "4400"));

        return _jsonStore.getSingleton(store);
    }

    private void setStorePreference(final Store store)
    {
        _jsonStore.saveSingleton(store);
    }


}
