/*
 * A checkout screen that shows the signed-in user's barcode and id, then hands the coupon list to
 * the pager screen. newInstance stores the coupons in the arguments. onViewCreated reads the user
 * from the session manager, sets the id text at once, and starts building the barcode bitmap,
 * which reaches the image view later through a callback. The next button reads the coupons back
 * out of the arguments and passes them on.
 */
package com.ralvatro.ahold.features.coupons;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.models.Coupon;
import com.ralvatro.ahold.core.utility.BarcodeBitmapHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * First checkout step: shows the user's Fresh Pass barcode to be scanned, then next shows the
 * chosen coupons' pages.
 */
public class ReadyCheckoutScanFreshPassFragment extends BaseFragment {
    @Bind(R.id.loyalty_barcode) ImageView _barcodeImageView;
    @Bind(R.id.user_id) TextView _userId;
    @Inject BarcodeBitmapHelper _barcodeBitmapHelper;

    public static ReadyCheckoutScanFreshPassFragment newInstance(ArrayList<Coupon> coupons) {
        ReadyCheckoutScanFreshPassFragment fragment = new ReadyCheckoutScanFreshPassFragment();
        // Kept in the arguments, so a screen the system recreates has its coupons too.
        Bundle args = new Bundle();
        args.putSerializable("coupons", coupons);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btmNextLayout)
    @SuppressWarnings("unchecked")
    void onNextClicked() {
        // The unchecked cast holds because newInstance stores an ArrayList<Coupon> under this same
        // "coupons" key.
        Routes.showReadyCheckoutPagerFragment(getActivity(), (ArrayList<Coupon>) getArguments().getSerializable("coupons"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ready_checkout_scan_fresh_pass_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user is used without a null check, so this screen needs a signed-in session; the
        // tests call signIn before reaching it.
        String userId = _sessionManager.getUser().getUserId();
        // The bitmap is set only when the helper's success callback runs. A failure is only
        // logged, and the image view stays empty.
        _barcodeBitmapHelper.createUserBarcode(userId)
                .then((Bitmap bmp) -> _barcodeImageView.setImageBitmap(bmp))
                .fail(e -> Timber.e(e, "Error Creating bitmap for user barcode"));
        // The format string takes the id as its one argument; with the id 2000123 the text reads
        // "Fresh Pass: 2000123".
        _userId.setText(String.format(getString(R.string.main_menu_fresh_pass_user_id_format), userId));
    }
}
