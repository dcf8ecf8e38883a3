// Stand-in for the pl.syvelia Dotpay payment SDK's AgreementFormView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since none of the stand-in's channels (managers/channels.json) asks for this form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Field;

public class AgreementFormView extends LinearLayout {

    public AgreementFormView(Context context) {
        super(context);
    }

    public AgreementFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAcceptPersonalDescripTv(String value) {
    }

    public void setPersonalDataCheck(Field field) {
    }

    public void setPersonalDataTv(String value) {
    }

    public void setRegulationCheck(Field field) {
    }

    public void setRegulationTv(String value) {
    }

    public void setWarrantyCheck(Field field) {
    }

    public String isBylaw() {
        return "";
    }

    public String isPersonalData() {
        return "";
    }

    public boolean isAllRequiredData() {
        return false;
    }

    public boolean isWarranty() {
        return false;
    }

    private final TextView mRegulationDescripTv = new TextView(getContext());
    private final TextView mWarrantyHeaderTv = new TextView(getContext());
    private final TextView mWarrantyDescriptTv = new TextView(getContext());
    private final RelativeLayout mWarrantyRelativeLayout = new RelativeLayout(getContext());

    public TextView getRegulationDescripTv() {
        return mRegulationDescripTv;
    }

    public TextView getWarrantyHeaderTv() {
        return mWarrantyHeaderTv;
    }

    public TextView getWarrantyDescriptTv() {
        return mWarrantyDescriptTv;
    }

    public RelativeLayout getWarrantyRelativeLayout() {
        return mWarrantyRelativeLayout;
    }
}
