/*
 * Adapts an item's priced sizes for a spinner and renders each one as a single text row. A row
 * holds the size name, then the price and currency, then the price before discount when the item
 * has a discount.
 */
package com.lannoren.appmakerstorenative.gadgets.take_away;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem;
import com.lannoren.appmakerstorenative.data.realm.TakeAwayPrice;

import java.util.List;
import java.util.Locale;

class PricesSpinnerAdapter extends BaseAdapter {

    private List<TakeAwayPrice> data;
    private String currency;
    private RealmTakeAwayItem mTakeAwayGadgetItem;
    private String mInitialPriceLabel;

    PricesSpinnerAdapter(Resources res, RealmTakeAwayItem takeAwayGadgetItem, String currency) {
        data = takeAwayGadgetItem.getPricedSizes();
        this.currency = currency;
        mTakeAwayGadgetItem = takeAwayGadgetItem;
        mInitialPriceLabel = res.getString(R.string.take_away_initial_price);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public TakeAwayPrice getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated on every call, so the incoming convertView is not reused.
        convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, null, false);

        TakeAwayPrice priceObj = getItem(position);
        TextView tvContent = (TextView) convertView.findViewById(android.R.id.text1);

        StringBuilder sb = new StringBuilder();

        sb.append(priceObj.name);
        // A zero price is shown only when the item's flag allows it; otherwise the row holds just
        // the name.
        if (priceObj.price > 0 || mTakeAwayGadgetItem.isShowPriceIfZero()) {
            sb.append(" ");
            // Locale.US keeps a dot as the decimal separator whatever the device locale.
            sb.append(String.format(Locale.US, "%.2f", priceObj.price));
            sb.append(" ");
            sb.append(currency);

            // Show the price before the discount was applied
            if (mTakeAwayGadgetItem != null && mTakeAwayGadgetItem.getDiscount() > 0) {
                sb.append(" ");
                sb.append("(").append(mInitialPriceLabel).append(" ");
                // Inverts the discount: discounted = initial × (100 − discount) / 100. So with
                // price 8.00 and discount 20, the initial price is 800 / 80 = 10.00.
                float initialPrice = (100 * priceObj.price) / (100 - mTakeAwayGadgetItem.getDiscount());
                sb.append(String.format(Locale.US, "%.2f", initialPrice));
                sb.append(" ");
                sb.append(currency).append(")");
            }
        }

        tvContent.setText(sb.toString());

        return convertView;
    }
}
