/*
 * Shows the Freshscan screen and handles its three actions: launching the external Freshscan app,
 * opening an ask-us dialog and finding a store. The view binder attaches the click methods here to
 * the layout views. Each ask-us click creates a new dialog and stores it in _askUsDialog, and the
 * shared _askUsListener dismisses that dialog after a call, email or cancel choice. Launching puts
 * the user id on the clipboard first, then uses the app's launch intent, or a store listing if the
 * package has none.
 */
package com.ralvatro.ahold.features.freshscan;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.BaseActivity;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.features.AskUsDialog;

import timber.log.Timber;

@SuppressWarnings("unused")
public class FreshscanFragment extends BaseFragment
{
    /**
     * Each callback reads the _askUsDialog field, so it acts on whichever dialog was shown last.
     */
    protected AskUsDialog.AskUsBarListener _askUsListener = new AskUsDialog.AskUsBarListener()
    {
        @Override
        public void onCallUsClicked()
        {
            // The phone number needs the store, which arrives asynchronously; doOnTerminate
            // dismisses the dialog whether the lookup completes or fails.
            _sessionManager.getStore()
                    .compose(FreshscanFragment.this.bindToLifecycleApplySubscribers())
                    .doOnTerminate(() -> _askUsDialog.dismiss())
                    .subscribe(store ->
                            {
                                _contactUtil.callUs(getActivity(), store.getPhone());
                            },
                            error -> Timber.e(error, "Error getting store"));
        }

        @Override
        public void onEmailUsClicked()
        {
            // Email needs no store lookup, so the dialog is dismissed right after handing off to
            // _contactUtil.
            _contactUtil.emailUs(getActivity(), _sessionManager.getUser().getUserId());
            _askUsDialog.dismiss();

        }

        @Override
        public void onCancelClicked()
        {
            _askUsDialog.dismiss();
        }
    };

    public FreshscanFragment()
    {
    }

    /**
     * Null until the first ask-us click; each click replaces it with a new dialog.
     */
    protected AskUsDialog _askUsDialog = null;

    @OnClick(R.id.freshscanLinkLayout)
    void onFreshScanLinkClicked()
    {
        launchExternalFreshscanApp();
    }

    @OnClick({R.id.askUsAnything, R.id.talkBubbleIcon})
    void onAskUsAnythingClicked()
    {
        _askUsDialog = AskUsDialog.newInstance();
        _askUsDialog.show(getActivity().getFragmentManager(), "AskUsDialog");
        _askUsDialog.setListener(_askUsListener);
    }
    
    @OnClick({R.id.locationMarkerIcon, R.id.findAStore})
    void onFindAStoreClicked()
    {
        _contactUtil.findAStore(getActivity());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.freshscan_fragment, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
    
    /**
     * Launches external FresShscan App.Will copy the FRESH Pass in the Bufer when App is launched to save
     * a paste action
     */
    private void launchExternalFreshscanApp()
    {
        //let's put the Fresh Pass User id in the clipboard to be able to paste it.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // This runs before the try block, so the id stays on the clipboard even when the launch
        // fails.
        ClipData clip = ClipData.newPlainText("Fresh Pass", _sessionManager.getUser().getUserId());
        clipboard.setPrimaryClip(clip);
        
        PackageManager packageManager = getActivity().getPackageManager();
        // The same resource name is used for the launch lookup and for the store listing on
        // fallback.
        String packageName = getActivity().getString(R.string.freshscan_pakage_name);
        
        try
        {
            //Let's see first if the package can be found
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            
            //If it can't be found, let's open goole play
            if (intent == null)
            {
                // If no app handles the market scheme, startActivity throws and the catch below
                // shows the error message.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            }
            
            startActivity(intent);
        }
        catch (Exception e)
        {
            // Any failure is logged, then shown through the host activity, which must be a
            // BaseActivity for the cast to succeed.
            Timber.e(e, "Error launching external Freshscan App");
            e.printStackTrace();
            ((BaseActivity) getActivity()).showMessage(getActivity().getString(R.string.freshscan_error_title),
                    getActivity().getString(R.string.freshscan_error_message));
        }
    }
}
