/*
 * Entry screen that either sends a known user straight to the main menu or offers Facebook or
 * email sign-up, plus store contact actions. onCreate binds views and injects members before
 * reading the session user; for an unknown user it sets up the hidden Facebook button and a
 * callback manager, which onActivityResult then feeds. A Facebook login, from the callback or from
 * a token tracked in fbLoggedIn, leads to getFbInfoAndRegister, which saves the returned email and
 * id in default shared preferences and opens RegisterActivity. The call-us and store-finder
 * actions read the store from the session manager and hand its phone or address to the contact
 * utility.
 */
package com.ralvatro.ahold;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvatro.ahold.common.BaseActivity;
import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.features.AskUsDialog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import timber.log.Timber;

public class LoginActivity extends BaseActivity {

    /**
     * Clicked in code by loginFbClicked when no Facebook token is known, to start the login flow.
     */
    @Bind(R.id.hidden_fb_button) protected LoginButton hiddenFbLoginButton;

    /**
     * Starts false and changes only when accessTokenTracker reports a token change.
     */
    protected Boolean fbLoggedIn = false;

    // callback for FB login
    protected CallbackManager callbackManager;
    /**
     * Created in onCreate before the known-user check, so it tracks token changes on both
     * branches.
     */
    protected AccessTokenTracker accessTokenTracker;

    protected SharedPreferences settings;

    // region Views
    @OnClick(R.id.login_fb) void loginFbClicked(View view) {
        Log.e("", fbLoggedIn.toString());
        // With a token already known the login step is skipped and the profile request goes out
        // directly; otherwise the hidden button starts the login, and its success callback reaches
        // the same method.
        if (fbLoggedIn) {
            getFbInfoAndRegister();
        }
        else {
            hiddenFbLoginButton.performClick();
        }
    }

    @OnClick(R.id.login_email) void loginEmailClicked(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    // display the call us dialog
    @OnClick(R.id.call_us_layout) void callUsButtonClicked(View view) {
        _askUsDialog = AskUsDialog.newInstance();
        _askUsDialog.show(getFragmentManager(), "AskUsDialog");
        // The listener callbacks dismiss through _askUsDialog, so this field must point at the
        // dialog just shown.
        _askUsDialog.setListener(_askUsListener);
    }

    // find the user's store
    @OnClick(R.id.email_us_layout) void findAStoreButtonClicked(View view) {
        // Retrieve store data
        _sessionManager.getStore()
                .compose(this.<Store>bindToLifecycleApplySubscribers())
                .subscribe(store -> _contactUtil.findAStore(LoginActivity.this, store.getFormattedAddress()),
                        error -> {Timber.e(error, "Error finding store in LoginActivity");});
    }
    // endregion

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // init FB login sdk
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Tracker to set "fbLoggedIn" to true/false when the FB access token changes
        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
                // A null new token means the user logged out, so the flag turns false.
                fbLoggedIn = (newAccessToken != null);
            }
        };

        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // _sessionManager is read just below, so it has to be set by this point.
        FreshApplication.theApp.inject(this);

        User user = _sessionManager.getUser();
        // A user counts as known only if the id is non-null and non-empty; any other case falls
        // through to the sign-up setup.
        if ((user != null) && (user.getUserId() != null) && (!user.getUserId().isEmpty())) {
            // user is already known - go straight to the main menu
            Routes.gotoMainMenu(this, true);
        }
        else {
            // user info not needed - just requesting email address and user id
            List<String> permissions = new ArrayList<>();
            permissions.add("public_profile");
            permissions.add("email");
            hiddenFbLoginButton.setReadPermissions(permissions);

            // The callback manager is created only on this branch, so for a known user it stays
            // null.
            callbackManager = CallbackManager.Factory.create();
            hiddenFbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.e("LoginActivity", "success");
                    getFbInfoAndRegister();
                }

                @Override
                public void onCancel() {
                    Log.e("LoginActivity", "cancel");
                }

                @Override
                public void onError(FacebookException exception) {
                    Log.e("LoginActivity", "error");
                }
            });

            // test if the device has play services
            testPlayServices(this);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // callbackManager is set only when onCreate took the unknown-user branch, so this call
        // relies on that branch having run.
        callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    // region Play Services
    // test if google play services exist on this device
    protected boolean testPlayServices(Activity activity) {
        // Any result other than SUCCESS shows Google's error dialog for that code and returns
        // false; onCreate ignores the result, so the screen carries on either way.
        int checkGooglePlayServices = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (checkGooglePlayServices != ConnectionResult.SUCCESS) {
            // google play services is missing! Show Google's error dialog.
            GooglePlayServicesUtil.getErrorDialog(checkGooglePlayServices, activity, 1122).show();
            return false;
        }

        // google play services exists
        return true;
    }
    // endregion

    // region AskUsDialog Callbacks
    protected AskUsDialog _askUsDialog = null;
    /**
     * Each store-based action subscribes and then dismisses the dialog at once, without waiting
     * for the store to arrive.
     */
    protected AskUsDialog.AskUsBarListener _askUsListener = new AskUsDialog.AskUsBarListener() {
        //region AskUsBarCallback Functions
        @Override
        public void onCallUsClicked() {
            // Retrieve store data
            _sessionManager.getStore()
                    .compose(LoginActivity.this.<Store>bindToLifecycleApplySubscribers())
                    .subscribe(store -> _contactUtil.callUs(LoginActivity.this, store.getPhone()),
                            error -> {Timber.e(error, "Error onCallUsClicked in LoginActivity");});

            _askUsDialog.dismiss();
        }

        @Override
        public void onEmailUsClicked() {
            // Retrieve store data
            _sessionManager.getStore()
                    .compose(LoginActivity.this.<Store>bindToLifecycleApplySubscribers())
                    .subscribe(store -> _contactUtil.findAStore(LoginActivity.this, store.getFormattedAddress()),
                            error -> {Timber.e(error, "Error retrieving stores");});

            _askUsDialog.dismiss();
        }

        @Override
        public void onCancelClicked() {
            _askUsDialog.dismiss();
        }
        //endregion
    };
    // endregion

    // region Private helper methods
    private void getFbInfoAndRegister() {
        showProgress(getString(R.string.loading));

        /* make the API call */
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // The handler runs when the async request finishes, and it opens RegisterActivity whether
        // or not the email or id came back.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> {
                    Log.e("", response.toString());

                    // Each value is saved only when the returned JSON has it non-null, so a
                    // missing email leaves any earlier stored value in place.
                    if (!object.isNull("email")) {
                        try {
                            settings.edit().putString("fbEmailAddrPref", object.getString("email")).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!object.isNull("id")) {
                        try {
                            settings.edit().putString("fbIdPref", object.getString("id")).apply();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Inside the lambda this still refers to the activity, since a lambda does not
                    // rebind it.
                    Intent intent = new Intent(this, RegisterActivity.class);
                    startActivity(intent);
                });
        Bundle parameters = new Bundle();
        // Limits the profile response to id and email, the only two fields the handler reads.
        parameters.putString("fields", "id,email");
        request.setParameters(parameters);
        request.executeAsync();
    }
    // endregion
}
