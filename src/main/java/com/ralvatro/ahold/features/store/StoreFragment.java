/*
 * Shows the session's current store. onViewCreated writes its address and a dotted, colored phone
 * number, and the phone and directions handlers pass the store's phone or formatted name and
 * address to the contact helper. Each reads the store anew from the session manager's observable,
 * composed with the lifecycle-bound subscriber transformer, and only logs errors. The text views
 * and the white color come from the generated view binder.
 */
package com.ralvatro.ahold.features.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.OnClick;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.models.Store;

import timber.log.Timber;

@SuppressWarnings("CanBeFinal")
public class StoreFragment extends BaseFragment {

    @Bind(R.id.address) protected TextView _address;
    @Bind(R.id.phone_number) protected TextView _phoneNumber;
    @Bind(R.id.store_hours) protected TextView _storeHours;
    /**
     * A packed color int; only its low 24 RGB bits are used when building the dot markup.
     */
    @BindColor(R.color.white) int _whiteColor;

    @OnClick(R.id.phone_number)
    void onPhoneNumberClicked() {
        _sessionManager.getStore().compose(bindToLifecycleApplySubscribers()).subscribe(
                (Store store) -> _contactUtil.callUs(getContext(), store.getPhone()),
                error -> Timber.e(error, "Error getting store"));
    }

    @OnClick(R.id.need_directions)
    void onNeedDirectionsClicked() {
        _sessionManager.getStore().compose(bindToLifecycleApplySubscribers()).subscribe(
                (Store store) -> _contactUtil.findAStore(getContext(), store.getFormattedNameAndAddress()),
                error -> Timber.e(error, "Error getting store"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.store_fragment_everything_fresh, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        _sessionManager.getStore().compose(bindToLifecycleApplySubscribers()).subscribe(
                (Store store) -> {
                    _address.setText(store.getFormattedAddress());

                    // Separate the digit groups with dots drawn in the white color
                    String phoneNumberFormatted = store.getPhone().replaceAll("[^\\d]", "");
                    // Masking with 0xFFFFFF drops the alpha byte, so a color such as 0xFF112233
                    // formats as #112233 with six uppercase hex digits.
                    String colorHex = String.format("#%06X", (0xFFFFFF & _whiteColor));
                    String colorDotHtml = "<font color=\"" + colorHex + "\">.</font>";
                    // The stripped number must have at least 6 digits, or insert(6) throws.
                    StringBuilder sb = new StringBuilder(phoneNumberFormatted);
                    // Inserting at 6 before 3 keeps both positions counted on the plain digits:
                    // for 5551234567, insert(6) gives 555123[dot]4567, then insert(3) gives
                    // 555[dot]123[dot]4567, where each [dot] is the font markup; the reverse order
                    // would push the second point off by the markup's length.
                    sb.insert(6, colorDotHtml);
                    sb.insert(3, colorDotHtml);
                    _phoneNumber.setText(Html.fromHtml(sb.toString()));
                },
                error -> Timber.e(error, "Error getting store"));
    }
}
