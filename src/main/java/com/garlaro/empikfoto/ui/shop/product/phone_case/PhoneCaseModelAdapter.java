/*
 * Lists phone model types in a dialog, showing each type's model name in the text1 view of the
 * given row layout; drop-down rows use the same rendering.
 */
package com.garlaro.empikfoto.ui.shop.product.phone_case;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garlaro.empikfoto.domain.model.ProductType;

import java.util.List;

public class PhoneCaseModelAdapter extends ArrayAdapter<ProductType> {
    private LayoutInflater layoutInflater;
    private int resID;

    PhoneCaseModelAdapter(Activity activity, int resID, List<ProductType> productTypeList){
        // The list goes to ArrayAdapter, so getItem(position) and the dialog's clicked position
        // both index into this same list.
        super(activity, resID, productTypeList);
        layoutInflater = LayoutInflater.from(activity);
        this.resID = resID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated every time and convertView is not reused. The row layout needs an
        // android.R.id.text1 TextView for the name to be set.
        View row = layoutInflater.inflate(resID, parent, false);

        ProductType product = getItem(position);

        TextView txtTitle = row.findViewById(android.R.id.text1);
        txtTitle.setText(product.modelName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
