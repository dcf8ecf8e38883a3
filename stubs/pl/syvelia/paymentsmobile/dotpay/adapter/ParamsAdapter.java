// Stand-in for the pl.syvelia Dotpay payment SDK's ParamsAdapter, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import pl.syvelia.paymentsmobile.dotpay.adapter.inflater.ParamsInflater;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Param;

public class ParamsAdapter extends ArrayAdapter<Param> {
    private final ParamsInflater mInflater;

    public ParamsAdapter(ParamsInflater inflater, Context context) {
        super(context, 0);
        mInflater = inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return mInflater.inflate(getItem(position), convertView, parent);
    }
}
