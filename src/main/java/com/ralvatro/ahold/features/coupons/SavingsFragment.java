/*
 * Lists the user's coupons, tracks which ones are checked and sends the checked ones to the
 * checkout scan screen. It also opens the weekly sales circular, but only once both file storage
 * permissions are held. Coupons are fetched again on every resume. Each fetch installs a new
 * adapter, empties the checked set and re-evaluates the checkout button, which is enabled only
 * while at least one coupon is checked. When opening the circular has to request permissions,
 * onRequestPermissionsResult retries it once both permissions have been granted.
 */
package com.ralvatro.ahold.features.coupons;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.NavbarActivity;
import com.ralvatro.ahold.common.models.Coupon;
import com.ralvatro.ahold.common.resources.WeeklyCircularResource;
import com.ralvatro.ahold.common.restapi.CouponsApi;
import com.ralvatro.ahold.core.utility.PermissionsUtil;
import com.ralvatro.ahold.core.utility.UIUtils;
import com.joanzapata.iconify.widget.IconButton;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class SavingsFragment extends BaseFragment {
    @Inject protected CouponsApi _couponsApi;
    @Inject protected WeeklyCircularResource _weeklyCircularResource;
    @Inject protected PermissionsUtil _permissionsUtil;

    @Bind(R.id.couponList) protected RecyclerView _recList;
    @Bind(R.id.ready_to_checkout_button) protected IconButton _readyToCheckoutButton;

    /**
     * Hidden together in onViewCreated; nothing in this class makes them visible again.
     */
    @Bind({R.id.weekly_sales_circular, R.id.center_line}) List<View> _weeklyCircularViews;
    @OnClick(R.id.ready_to_checkout_button) void onReadyToCheckoutClicked() {
        // The button is already disabled while nothing is checked; this guard also keeps an empty
        // array from reaching the checkout route.
        if(_checkedCoupons.size() != 0) {
            // HashSet has no order, so the coupons reach checkout in arbitrary order.
            Coupon[] savings = _checkedCoupons.toArray(new Coupon[_checkedCoupons.size()]);
            Routes.showReadyCheckoutScanFreshPassFragment(getActivity(), savings);
        }
    }
    @OnClick(R.id.weekly_sales_circular) void onWeeklyCircularClicked() {
        showWeeklyCircular();
    }

    private CouponsAdapter.CouponCheckedListener _couponCheckedListener = new CouponsAdapter.CouponCheckedListener() {
        @Override
        public void onCouponCheckChanged(Coupon coupon, Boolean isChecked) {
            // Adding a coupon that is already present, or removing one that is absent, leaves the
            // set unchanged; matching relies on Coupon's equals and hashCode.
            if(isChecked) {
                _checkedCoupons.add(coupon);
            } else {
                _checkedCoupons.remove(coupon);
            }
            validateCoupons(_checkedCoupons, _readyToCheckoutButton);
        }
    };

    /**
     * Holds the coupons checked in the current adapter; it outlives view recreation but is emptied
     * whenever a new list arrives.
     */
    private HashSet<Coupon> _checkedCoupons = new HashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.savings_fragment, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _recList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        _recList.setLayoutManager(llm);
        // Hides the circular button and the center line with GONE.
        ButterKnife.apply(_weeklyCircularViews, UIUtils.setVisability, View.GONE);
        // Sets the button's enabled state from the set before any coupons have loaded.
        validateCoupons(_checkedCoupons, _readyToCheckoutButton);
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again and a new adapter replaces the old
        // one, with nothing checked.
        getCoupons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enabled exactly when the set is non-empty. For example, checking one coupon gives size 1 and
     * enables the button; unchecking it gives size 0 and disables it.
     */
    private void validateCoupons(HashSet<Coupon> coupons, IconButton view) {
        view.setEnabled(coupons.size() > 0);
    }

    private void getCoupons() {
        ((NavbarActivity)getActivity()).showProgress( getResources().getString(R.string.looking_for_coupons));
        _couponsApi.getCoupons()
                .compose(bindToLifecycleApplySubscribers())
                .subscribe(
                        coupons -> {
                            dismissProgress();
                            CouponsAdapter ca = new CouponsAdapter(coupons);
                            ca.setListener(_couponCheckedListener);
                            _recList.setAdapter(ca);
                            // Cleared after the new adapter is set, so no selection from the
                            // previous list survives into the new one.
                            _checkedCoupons.clear();
                            validateCoupons(_checkedCoupons, _readyToCheckoutButton);
                        },
                        error -> {
                            // Progress is dismissed on both paths. On failure the old adapter and
                            // selection stay as they were.
                            dismissProgress();
                            ((NavbarActivity) getActivity()).showMessage(getActivity().getString(R.string.error_title), getActivity().getString(R.string.error_fail_get_coupons));
                        });
    }

    private Boolean checkAndRequestHasFilePermission() {
        List<String> permissions = Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Only the permissions the helper returns are requested; an empty result counts as having
        // file permission.
        List<String> permissionsToRequest = _permissionsUtil.findUnAskedPermissions(permissions);

        Boolean hasFilePermission;
        if(permissionsToRequest.size() > 0) {
            // Code 123 is sent, but onRequestPermissionsResult ignores the code and checks both
            // permissions directly.
            requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    123);

            // Every requested permission is marked as asked, but only when the helper says
            // WRITE_EXTERNAL_STORAGE should be asked.
            if(_permissionsUtil.shouldWeAsk(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                for(String perm: permissionsToRequest) {
                    _permissionsUtil.markAsAsked(perm);
                }
            }
            // Returns false right after requesting, because the user's answer arrives later in
            // onRequestPermissionsResult.
            hasFilePermission = false;
        } else {
            hasFilePermission = true;
        }
        return hasFilePermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the actual permission state rather than grantResults, so denial of either
        // permission leads to nothing being opened.
        if(_permissionsUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
           _permissionsUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showWeeklyCircular();
        }
    }

    private void showWeeklyCircular() {
        if(checkAndRequestHasFilePermission()) {
            // A BRAND containing "generic", as on the standard emulator images, opens the in-app
            // circular fragment without fetching a Uri.
            if(Build.BRAND.contains("generic")) {
                Routes.showWeeklyCircularFragment(getActivity());
            } else {
                this.showProgress(getString(R.string.loading));
                _weeklyCircularResource.getCircular().compose(bindToLifecycleApplySubscribers())
                        .subscribe(
                                (Uri url) -> {
                                    // The Uri returned by the resource is handed to the circular
                                    // activity.
                                    this.dismissProgress();
                                    Routes.showWeeklyCircularActivity(this.getContext(), url);
                                },
                                error -> {
                                    // A failed fetch shows the coupon-failure message text, not a
                                    // circular-specific one.
                                    this.dismissProgress();
                                    ((NavbarActivity) getActivity()).showMessage(getActivity().getString(R.string.error_title), getActivity().getString(R.string.error_fail_get_coupons));
                                });
            }
        }
    }

}
