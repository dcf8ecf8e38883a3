/*
 * Screen for choosing a shipping method. On creation it takes the stored selection from the
 * presenter, then either shows a list kept in saved state or asks the presenter to download one,
 * and fills a RecyclerView through DeliveryTypeAdapter. A tap on a row only updates
 * currentShippingId through shippingClick. The choice reaches user settings only when the save
 * button is pressed, which also closes the screen.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import java.util.ArrayList;

import icepick.State;
import nucleus.factory.RequiresPresenter;

@RequiresPresenter(DeliveryTypePresenter.class)
public class DeliveryTypeActivity extends BaseActivity<DeliveryTypePresenter> implements DeliveryTypeView, DeliveryTypeAdapter.OnPaperChanged {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @State
    ArrayList<ShippingMethod> shippingMethods = null;
    @State
    Integer currentShippingId;

    public static Intent createActivity(Context context) {
        return new Intent(context, DeliveryTypeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        // Replaces whatever the field holds at this point with the selection stored in settings,
        // which may be null.
        currentShippingId = getPresenter().getSelectedPLShippingID();

        if (shippingMethods == null) {
            recyclerView.setVisibility(View.GONE);
            getPresenter().downloadShippings();
        } else {
            setShippings();
        }
    }

    private void setShippings() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A null or unknown selection falls back to the first method. For example, with methods 3
        // and 7 and a stored 5, method 3 becomes selected.
        if (!hasProperShippingOnList(shippingMethods, currentShippingId)) {
            currentShippingId = shippingMethods.get(0).id();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the resolved id, so exactly one row starts checked when the id is
        // on the list.
        DeliveryTypeAdapter deliveryTypeAdapter = new DeliveryTypeAdapter(shippingMethods, this, currentShippingId, getPresenter().isUPS());
        recyclerView.setAdapter(deliveryTypeAdapter);
    }

    private boolean hasProperShippingOnList(ArrayList<ShippingMethod> shippingMethods, Integer currentShippingId) {
        if (currentShippingId == null) {
            return false;
        }
        for (ShippingMethod method : shippingMethods) {
            if (method.id().equals(currentShippingId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.delivery_type_title);
    }

    @Override
    public int getTextViewId() {
        return R.id.firebase;
    }

    @Override
    public void onGetShippingMethodError(Throwable t) {
        // The list was hidden before the download and stays hidden, so only the error view and the
        // toolbar remain.
        showErrorView(getToolbar(), getString(R.string.common_connection_error));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetShippingMethodSuccess(ArrayList<ShippingMethod> response) {
        shippingMethods = response;
        setShippings();
    }

    @Override
    public void shippingClick(Integer currentShipping) {
        currentShippingId = currentShipping;
    }

    @OnClick(R.id.save)
    protected void onSaveClick() {
        getPresenter().setSelectedShippingMethodId(currentShippingId);
        finish();
    }
}
