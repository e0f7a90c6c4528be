/*
 * Shows one coupon of a checkout sequence as a Code 128 barcode with its code, descriptions and a
 * step counter. newInstance puts the coupon, page count and position in the arguments.
 * onViewCreated reads them back, draws the barcode and texts, then wires the bottom button. On the
 * last page, the button goes to the main menu; on any other page, it calls the listener so the
 * pager can advance.
 */
package com.ralvatro.ahold.features.coupons;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.Routes;
import com.ralvatro.ahold.common.BaseFragment;
import com.ralvatro.ahold.common.models.Coupon;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

public class ReadyCheckoutCouponFragment extends BaseFragment
{
    /**
     * These three are filled from the arguments in onViewCreated, not in newInstance, so they
     * exist after recreation too.
     */
    private Coupon _coupon;
    private int _total;
    private int _position;
    @Bind(R.id.barcodeImage) ImageView _barcodeImageView;
    @Bind(R.id.barcodeText) TextView _barcodeText;
    @Bind(R.id.shortDescription) TextView _shortDescription;
    @Bind(R.id.longDescription) TextView _longDescription;
    @Bind(R.id.stepsText) TextView _stepsText;
    @Bind(R.id.btmNextLayout) RelativeLayout _nextButton;
    @Bind(R.id.btmButtonText) TextView _btmButtonText;

    /**
     * Position is zero-based and total is the page count; the listener handles the next button on
     * every page but the last. Coupon, total and position are kept in the arguments, so a page the
     * system recreates has them too; its listener is then the hosting pager fragment.
     */
    public static ReadyCheckoutCouponFragment newInstance(Coupon coupon, int total, int position, PagerFragmentNextClickListener listener) {
        ReadyCheckoutCouponFragment fragment = new ReadyCheckoutCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("coupon", coupon);
        args.putInt("total", total);
        args.putInt("position", position);
        fragment.setArguments(args);
        fragment._listener = listener;
        return fragment;
    }

    private PagerFragmentNextClickListener _listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ready_checkout_coupon_fragment, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on the fragment being built through newInstance; without those arguments there
        // is no coupon to draw.
        _coupon = (Coupon) getArguments().getSerializable("coupon");
        _total = getArguments().getInt("total");
        _position = getArguments().getInt("position");
        if (_listener == null) {
            // The cast requires the parent fragment to implement PagerFragmentNextClickListener,
            // otherwise it throws here.
            _listener = (PagerFragmentNextClickListener) getParentFragment();
        }

        Code128Writer codeWriter = new Code128Writer();
        try {
            // Width and height are read back from the matrix below, so the bitmap matches whatever
            // size the writer returns rather than assuming 512 by 256.
            BitMatrix matrix = codeWriter.encode(_coupon.getCode(), BarcodeFormat.CODE_128, 512, 256);
            int  width = matrix.getWidth();
            int height = matrix.getHeight();

            // Two colours are enough, so the 16-bit RGB_565 format is used.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for(int x = 0; x < width; x++)
            {
                for(int y = 0; y < height; y++)
                {
                    // Each set module becomes a black pixel and each clear one white; at 512 by
                    // 256 that is 131072 setPixel calls.
                    bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            _barcodeImageView.setImageBitmap(bmp);
            _barcodeText.setText(_coupon.getCode());
        } catch (WriterException e) {
            // On failure, the image and code text keep their layout defaults, while the
            // descriptions, steps and button below are still filled.
            e.printStackTrace();
        }

        _shortDescription.setText(_coupon.getShortDesc());
        _longDescription.setText(_coupon.getLongDesc());
        // Position is zero-based, so position 0 of 3 reads "step 1 of 3".
        _stepsText.setText(String.format("step %s of %s", _position + 1, _total));

        // With total 3, only position 2 gives 2 + 1 == 3.
        if(_position+1 == _total) {
            //we are on the last one
            _btmButtonText.setText(R.string.done);
            _nextButton.setOnClickListener(v -> {
                Routes.gotoMainMenu(getActivity(), true);
            });
        } else {
            // Advancing is left to the listener; this page never changes pages itself.
            _nextButton.setOnClickListener(v -> _listener.onNextClicked());
        }




    }

    public interface PagerFragmentNextClickListener
    {
        void onNextClicked();
    }
}
