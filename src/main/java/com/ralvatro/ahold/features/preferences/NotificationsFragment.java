/*
 * Shows one checkbox for receiving emails and saves that choice through the user preferences API.
 * onViewCreated seeds the box from the session user, check changes go straight to the session
 * manager, and tapping next sends the session user to setUserPrefs. The injected API and the bound
 * checkbox are filled by the generated adapter and view binder, so both must be set before these
 * handlers run.
 */
package com.ralvatro.ahold.features.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.models.User;
import com.ralvatro.ahold.common.restapi.UserPrefsApi;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("CanBeFinal")
public class NotificationsFragment extends BaseFragment {

    @Inject
    protected UserPrefsApi _userPrefsApi;

    @Bind(R.id.getEmailsCheckBox) protected CheckBox _getEmailsCheckBox;

    /**
     * Holds only the value read in onViewCreated; later check changes do not update it.
     */
    boolean _isEmailsChecked = false;

    @OnClick(R.id.btmNextLayout)
    void onNextClicked() {
        _userPrefsApi.setUserPrefs(_sessionManager.getUser())
                .compose(bindToLifecycleApplySubscribers())
                .subscribe(
                        (User user) -> {
                            dismissProgress();
                            showSnackBarNotification("Email prefs successfully saved", R.string.action_next, v -> close());
                            Routes.gotoMainMenu(getActivity(), true);
                        },
                        error -> {
                            dismissProgress();
                            Timber.e(error, "Error saving user email prefs");
                            // Retry calls onNextClicked again, so each retry sends a fresh save
                            // request for the current session user.
                            showSnackBarError(R.string.error_fail_save_email_prefs, R.string.action_retry, v -> onNextClicked());
                        });
    }

    @OnCheckedChanged(R.id.getEmailsCheckBox)
    void onGetEmailsCheckChanged(CompoundButton btn, boolean isChecked) {
        // Records the choice in the session manager only; no request is sent until next is tapped.
        _sessionManager.setEmailReceipt(isChecked);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.notifcations_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

         // Only a stored value of exactly 1 counts as opted in; 0 or any other number leaves the
         // box unchecked.
         _isEmailsChecked = _sessionManager.getUser().getEmailReceipt() == 1;
        _getEmailsCheckBox.setChecked(_isEmailsChecked);
    }
}
