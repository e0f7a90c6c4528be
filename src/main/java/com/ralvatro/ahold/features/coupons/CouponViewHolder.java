/*
 * Holds the image, two description texts, two price texts and the selection checkbox of one coupon
 * list row, so the adapter fills them without searching the row again.
 */
package com.ralvatro.ahold.features.coupons;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvatro.ahold.R;

public class CouponViewHolder extends RecyclerView.ViewHolder
{
    protected ImageView cImage;
    protected TextView cShort;
    protected TextView cLong;
    protected TextView cPriceBig;
    protected TextView cPriceSmall;
    protected CheckBox cCheckBox;

    /**
     * Each lookup runs once per row view; a missing id gives null and a view of another type fails
     * at the cast.
     */
    public CouponViewHolder(View v)
    {
        // load our widgets
        super(v);
        cImage = (ImageView) v.findViewById(R.id.couponImage);
        cShort = (TextView) v.findViewById(R.id.couponShort);
        cLong = (TextView) v.findViewById(R.id.couponLong);
        cPriceBig = (TextView) v.findViewById(R.id.priceBig);
        cPriceSmall = (TextView) v.findViewById(R.id.priceSmall);
        cCheckBox = (CheckBox) v.findViewById(R.id.couponSelected);
    }
}
