/*
 * Registration screen that collects an email address, ZIP code, home store and email opt-in, then
 * logs the user in. onCreate binds views, injects the two APIs, prefills fields from shared
 * preferences and fetches the store list. That list either picks the only store directly or fills
 * a spinner headed by a prompt item. Spinner selections set _selectedStore through a map keyed by
 * store name. The lets-go click validates input and shows a confirmation dialog whose positive
 * button calls login, which stores the user and store in the session and opens the main menu.
 */
package com.ralvatro.ahold;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.ralvatro.ahold.common.BaseActivity;
import com.ralvatro.ahold.common.adapters.StoresArrayAdapter;
import com.ralvatro.ahold.common.models.Store;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.common.restapi.LoginApi;
import com.ralvatro.ahold.common.restapi.StoresApi;
import com.ralvatro.ahold.common.views.CustomDialog;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.ralvatro.ahold.features.policies.PrivacyPolicyActivity;
import com.ralvatro.ahold.features.policies.TermsActivity;

import java.util.Hashtable;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterActivity extends BaseActivity {

    private String _emailAddr;
    private String _zip;

    @Bind(R.id.email)
    protected EditText _emailInput;

    @Bind(R.id.zip)
    protected EditText _zipInput;

    @Bind(R.id.storesSpinner)
    protected Spinner _storeSpinner;

    @Bind(R.id.getEmailsCheckBox)
    protected CheckBox _getEmailsCheckBox;

    @Inject
    protected LoginApi _loginApi;

    @Inject
    protected StoresApi _storesApi;

    protected SharedPreferences _settings;

    /**
     * Keyed by store name because the spinner adapter holds names, not Store objects; two stores
     * with the same name leave only the later one in the map.
     */
    private Hashtable<Object, Store> _storesMap = new Hashtable<>();
    private Store _selectedStore;
    /**
     * The first selection callback after the spinner is set up is skipped without touching
     * _selectedStore.
     */
    private boolean isFirstSelect = true;

    @OnClick(R.id.termsOfUseLink)
    void onTermsOfUseLinkClicked() {
        Intent intent = new Intent(this, TermsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.privacyPolicyLink)
    void onPrivacyPolicyLinkClicked() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    @OnFocusChange(R.id.email)
    void onEmailInputFocusChanged(View v, boolean focused) {
        // The hint disappears while the field has focus and comes back on blur only if nothing was
        // typed.
        if (focused) {
            _emailInput.setHint("");
        } else {
            if (_emailInput.getText().toString().isEmpty()) {
                _emailInput.setHint(R.string.email);
            }
        }
    }

    @OnFocusChange(R.id.zip)
    void onZipInputFocusChanged(View v, boolean focused) {
        if (focused) {
            _zipInput.setHint("");
        } else {
            if (_zipInput.getText().toString().isEmpty()) {
                _zipInput.setHint(R.string.zip);
            }
        }
    }

    @OnItemSelected(R.id.storesSpinner)
    void onStoreSpinnerItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if(isFirstSelect) {
            isFirstSelect = false;
        } else {
            // Position 0 is the prompt item, so picking it leaves the previous store in place;
            // onLetsGoButtonClicked rejects that case by position.
            if(position != 0) {
                _selectedStore = _storesMap.get(parent.getItemAtPosition(position));
            }
        }
    }

    @OnClick(R.id.letsGoLayout)
    void onLetsGoButtonClicked() {
        String emailAddr = _emailInput.getText().toString().trim();
        String zip = _zipInput.getText().toString().trim();
        // The opt-in is sent as "1" or "0", which login later turns into an int with
        // Integer.parseInt.
        String emailReceipt = _getEmailsCheckBox.isChecked() ? "1" : "0";
        String fbId = _settings.getString("fbIdPref", "");

        if(emailAddr.isEmpty() || zip.isEmpty()) {
            showMessage(getString(R.string.error_title), getString(R.string.error_valid_email_zip));
            return;
        }

        if(!isValidEmail(emailAddr)) {
            showMessage(getString(R.string.error_title), getString(R.string.error_valid_email_format));
            return;
        }

        // The prompt at position 0 is rejected here, and so is no store at all, as when the
        // stores could not be fetched.
        if(_storeSpinner.getSelectedItemPosition() == 0 || _selectedStore == null) {
            showMessage(getString(R.string.error_title), getString(R.string.error_select_home_store));
            return;
        }

        _emailAddr = emailAddr;
        _zip = zip;

        final CustomDialog alertDialog = CustomDialog.newInstance(this, "Please Confirm Your Email Address", _emailAddr, "Confirm", "Cancel");

        // The lambda captures the trimmed local values, so login runs with exactly what was
        // validated, and only when the user confirms.
        alertDialog.setPositiveButton((dialog, which) -> login(emailAddr, zip, emailReceipt, fbId)).show();

        return;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Views are bound and the APIs injected before anything below reads _emailInput or calls
        // _storesApi; reversing these steps would hit null fields.
        ButterKnife.bind(this);
        FreshApplication.theApp.inject(this);

        _settings = PreferenceManager.getDefaultSharedPreferences(this);
        _emailInput.setText(_settings.getString(getString(R.string.resgister_email), ""));
        _zipInput.setText(_settings.getString(getString(R.string.resgister_zip), ""));

        getStores();

        // A non-empty fbEmailAddrPref value overrides the saved email and locks the field against
        // edits.
        String fbEmailAddr = _settings.getString("fbEmailAddrPref", "");
        if(!fbEmailAddr.isEmpty()) {
            _emailInput.setText(fbEmailAddr);
            _emailInput.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getStores() {
        showProgress(getResources().getString(R.string.looking_for_stores));
        // bindToLifecycle ties the request to this activity's lifecycle, and doOnTerminate hides
        // the progress indicator whether the fetch succeeds or fails.
        _storesApi.getStores()
            .compose(bindToLifecycle())
            .compose(RxUtils.applyUISchedulers())
            .doOnTerminate(() -> hideProgress())
            .subscribe(
                    stores -> {
                        // With exactly one store, that store is chosen without asking and the
                        // spinner is hidden. Zero or several stores go to the spinner, which for
                        // zero holds only the prompt.
                        if(stores.length == 1) {
                            _storeSpinner.setVisibility(View.GONE);
                            _selectedStore = stores[0];
                        } else {
                            _storeSpinner.setVisibility(View.VISIBLE);
                            initSpinner(stores);
                        }
                    },
                    error -> {
                        // A failed fetch is only logged and leaves _selectedStore as it was.
                        Timber.e(error, "Error fetching stores");
                    }
            );
    }

    private void login(final String emailAddr, final String zip, final String emailReceipt, final String fbId) {
        showProgress(getString(R.string.loading));
        // emailReceipt is "1" or "0" from onLetsGoButtonClicked, so parseInt cannot fail here.
        User user = new User(emailAddr, zip, Integer.parseInt(emailReceipt), fbId);

        _loginApi.getUser(user)
            .compose(bindToLifecycleApplyBackgroundSubscribers())
            .doOnTerminate(() -> hideProgress())
            .subscribe(
                returnedUser -> {
                    Timber.i("getUser onDone");
                    _sessionManager.setUser(returnedUser);
                    // The store saved is whatever the spinner or the single-store path last set.
                    _sessionManager.setStore(_selectedStore);

                    Routes.gotoMainMenu(this, true);
                },
                error -> {
                    // Any failure shows the same generic message and leaves the user on this
                    // screen.
                    showMessage("uh oh", "Login failed");
                }
            );
    }

    /**
     * Clearing the map first stops names from an earlier list from resolving after the adapter is
     * replaced.
     */
    private void initSpinner(Store[] stores) {
        // Initialize stores in stores map
        _storesMap.clear();

        StoresArrayAdapter _storesAdapter = new StoresArrayAdapter(this, R.layout.store_spinner_list_item);
        _storesAdapter.setDropDownViewResource(R.layout.store_spinner_dropdown_item);
        // The prompt is added first so it sits at position 0, which shifts every store one
        // position down.
        _storesAdapter.add(new Store(getString(R.string.select_home_store)).getName());
        for(Store store: stores) {
            _storesMap.put(store.getName(), store);
            _storesAdapter.add(store.getName());
        }
        _storeSpinner.setAdapter(_storesAdapter);

        if(stores.length == 1) {
            _storeSpinner.setSelection(0);
        }
    }
}
