package com.ralvatro.ahold.features.coupons;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvatro.ahold.R;
import com.ralvatro.ahold.common.models.Coupon;
import com.squareup.picasso.Picasso;

import java.util.Hashtable;

/**
 * Binds a fixed array of coupons to rows and keeps each row's checkbox state by position, because
 * row views are recycled.
 */
public class CouponsAdapter extends RecyclerView.Adapter<CouponViewHolder>
{
    private Coupon[] _items = null;
    private Context _context;

    // notified when a coupon's checkbox in the list
    // is checked or unchecked
    public interface CouponCheckedListener
    {
        void onCouponCheckChanged(Coupon coupon, Boolean isChecked);
    }

    private CouponCheckedListener _listener;
    /**
     * Checked state keyed by adapter position; a position that was never toggled counts as
     * unchecked.
     */
    private Hashtable<Integer, Boolean> _isChecked = new Hashtable<>();

    public CouponsAdapter(Coupon[] couponList)
    {
        // set our adapter with the list of coupons
        _items = couponList;
    }
    public void setListener(CouponCheckedListener listener)
    {
        _listener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null array shows an empty list instead of failing.
        return (_items == null) ? 0 : _items.length;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder viewHolder, int position)
    {
        // make sure our items are not null
        if(_items != null)
        {
            final Coupon coupon = _items[position];

            // load the coupon image using picasso
            Picasso.with(_context).load(coupon.getImage()).into(viewHolder.cImage);

            viewHolder.cShort.setText(coupon.getShortDesc());
            viewHolder.cLong.setText(coupon.getLongDesc());
            viewHolder.cPriceBig.setText(coupon.getPriceBig());
            viewHolder.cPriceSmall.setText(coupon.getPriceSmall());
            // The tag carries this row's current position into the listener, since the same
            // checkbox is reused for other positions.
            viewHolder.cCheckBox.setTag(position);
            // The listener is attached before setChecked below, so restoring the state also fires
            // it and reports the coupon again.
            viewHolder.cCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    if(_listener != null)
                    {
                        int pos = (int)buttonView.getTag();
                        // State is recorded only while a listener is set.
                        _isChecked.put(pos, isChecked);
                        _listener.onCouponCheckChanged(coupon, isChecked);
                    }
                }
            );

            // we're data binding, check if this checkbox has state
            if(_isChecked.containsKey(position))
            {
                viewHolder.cCheckBox.setChecked(_isChecked.get(position));
            }
            else
            {
                // Reset explicitly, otherwise a recycled row keeps the tick of the coupon it
                // showed before.
                viewHolder.cCheckBox.setChecked(false);
            }
        }
    }

    /**
     * The parent's context is kept for Picasso in onBindViewHolder, so a holder must be created
     * before any bind.
     */
    @Override
    public CouponViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        // get the context
        _context = parent.getContext();

        // load the layout for our list items
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_item, parent, false);

        // get our view holder from the view
        return new CouponViewHolder(itemView);
    }

}
