/*
 * Shows phone case producers in a list or spinner, one row per producer, with the producer's name
 * written into the row's text1 TextView.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garlaro.empikfoto.domain.model.PhoneCaseProducer;

import java.util.List;

public class PhoneCaseBrandAdapter extends ArrayAdapter<PhoneCaseProducer> {

    private LayoutInflater layoutInflater;
    private int resID;

    PhoneCaseBrandAdapter(Activity context, int resource, List<PhoneCaseProducer> phoneCaseProducers) {
        super(context, resource, phoneCaseProducers);
        this.layoutInflater = LayoutInflater.from(context);
        this.resID = resource;
    }

    @Override
    public View getView(final int position, View itemView, ViewGroup parent) {
        // A new row is inflated on every call and the passed itemView is never reused; the layout
        // given as resource must contain a TextView with android.R.id.text1, otherwise the lookup
        // below fails.
        itemView = layoutInflater.inflate(resID, parent, false);
        ((TextView) itemView.findViewById(android.R.id.text1)).setText(getItem(position).name());
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View itemView, ViewGroup parent) {
        // Drop-down rows reuse getView, so they use the same layout and show the same name text as
        // the closed view.
        return getView(position, itemView, parent);
    }
}
