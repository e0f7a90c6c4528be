/*
 * Main menu screen that shows the user's barcode and id, where each menu entry opens a screen
 * through Routes, launches an external app, or opens a contact dialog. onCreateView inflates the
 * layout and hides two entries. onViewCreated reads the user id from the session manager to draw
 * the barcode and fill the id text. The click handlers are reached through the view binder's
 * listeners. The Ask Us dialog is created on each click and reports back to _askUsListener, whose
 * handlers fetch the store from the session and dismiss the dialog when that fetch ends.
 */
package com.ralvatro.ahold.features;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvatro.ahold.NavigationCallbacks;
import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.BaseActivity;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.core.utility.BarcodeBitmapHelper;
import com.ralvatro.ahold.core.utility.RxUtils;
import com.ralvatro.ahold.core.utility.UIUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MainMenuFragment extends BaseFragment {
    @Bind(R.id.loyalty_barcode)
    ImageView codeImageView;
    @Bind(R.id.user_id)
    TextView _userId;
    @Inject
    BarcodeBitmapHelper _barcodeBitmapHelper;

    protected  NavigationCallbacks  navigationCallbacks;
    /**
     * Both contact actions dismiss the dialog in doOnTerminate, so it closes whether the store
     * lookup completes or fails; errors are only logged.
     */
    protected AskUsDialog.AskUsBarListener _askUsListener =  new AskUsDialog.AskUsBarListener() {
        @Override
        public void onCallUsClicked() {
            _sessionManager.getStore()
                    .compose(bindToLifecycleApplySubscribers())
                    .doOnTerminate(_askUsDialog::dismiss)
                    .subscribe(store -> _contactUtil.callUs(getContext(), store.getPhone())
                            , e -> Timber.e(e, "Error getting store"));
        }

        @Override
        public void onEmailUsClicked() {
            // The email handler binds to the lifecycle and applies UI schedulers as two separate
            // steps. It also reads the user's email from the session at the moment the store
            // arrives.
            _sessionManager.getStore()
                    .compose(bindToLifecycle())
                    .compose(RxUtils.applyUISchedulers())
                    .doOnTerminate(_askUsDialog::dismiss)
                    .subscribe(store -> _contactUtil.emailUs(getContext(),
                            _sessionManager.getUser().getEmail(), store.getEmail())
                              ,e -> Timber.e(e, "Error getting store"));
        }

        @Override
        public void onCancelClicked() {
            _askUsDialog.dismiss();
        }
    };
    /**
     * Stays null until askUsClicked runs; the listener's handlers dereference it, so they rely on
     * a dialog having been shown.
     */
    protected   AskUsDialog _askUsDialog = null;

    @OnClick(R.id.coupons_mainmenu)
    void couponsClicked() {
        Routes.showCouponsFragment(getActivity());
    }

    @OnClick(R.id.selfycart_mainmenu)
    void lilKitchenClicked() {
        Routes.showSelfycartFragment(getActivity());
    }

    @OnClick(R.id.in_shop_online_mainmenu)
    void inStorePickupClicked() {
        Routes.showInStorePickupFragment(getActivity());
    }

    @OnClick(R.id.freshscan_mainmenu)
    void freshScanClicked() {
        final PackageManager pm = getActivity().getPackageManager();
        final String packageName = getActivity().getString(R.string.freshscan_pakage_name);
        try {
            final Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null when no app with that package is installed,
            // so the in-app Freshscan screen is shown instead.
            if ( launchIntent == null){
                Routes.showFreshscanFragment(getActivity());
            }else{
                final ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The user id is placed on the clipboard under the label "Fresh Pass" just before
                // the other app is started.
                final ClipData clip =  ClipData.newPlainText("Fresh Pass", _sessionManager.getUser().getUserId());
                clipboard.setPrimaryClip(clip);
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            // Any exception from the lookup, the clipboard or the launch ends here. It is logged
            // and a message is shown through the host, which must be a BaseActivity for the cast
            // to succeed.
            Timber.e(e,"Error launching external fresh shopper App");
            e.printStackTrace();
            ((BaseActivity)getActivity()).showMessage(getActivity().getString(R.string.freshscan_error_title)
                    ,getActivity().getString(R.string.freshscan_error_message));
        }
    }
    @OnClick(R.id.ask_us_mainmenu)
    void askUsClicked() {
        _askUsDialog  = AskUsDialog.newInstance();
        _askUsDialog.show(getActivity().getFragmentManager(),"AskUsDialog");
        // A new dialog replaces the previous reference on every click, and the listener is
        // attached only after show.
        _askUsDialog.setListener(_askUsListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_menu_fragment, container, false);
        customizeFlavor(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String userId = _sessionManager.getUser().getUserId();
        // The barcode is drawn asynchronously. The bitmap is set on codeImageView when the promise
        // resolves and failures are only logged, while the id text below is filled right away.
        _barcodeBitmapHelper.createUserBarcode(userId)
                .then((Bitmap bmp) -> codeImageView.setImageBitmap(bmp))
                .fail(result -> Timber.e(result, "Error Creating bitmap for user barcode"));
        _userId.setText(String.format(getString(R.string.main_menu_fresh_pass_user_id_format), userId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement NavigationCallbacks, the field stays null.
        if( context instanceof NavigationCallbacks){
            navigationCallbacks = (NavigationCallbacks)context;
        }
    }

    // Hides the menu entries not offered in this flavor
    private void customizeFlavor(View view){
        List<View> viewsToRemove = new ArrayList<View>(3);
        viewsToRemove.add(ButterKnife.findById(view, R.id.selfycart_mainmenu));
        viewsToRemove.add(ButterKnife.findById(view, R.id.in_shop_online_mainmenu));

        ButterKnife.apply(viewsToRemove,UIUtils.setVisability, View.GONE);
    }
}
