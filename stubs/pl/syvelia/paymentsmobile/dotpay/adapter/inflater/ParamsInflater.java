// Stand-in for the pl.syvelia Dotpay payment SDK's ParamsInflater, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.adapter.inflater;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.OnClipboardListener;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Param;

/** Makes one row per transfer parameter: "name: value" (HTML for an HTML instruction) and a button that copies its text. */
public class ParamsInflater {
    private final Context mContext;
    private final OnClipboardListener mOnClipboardListener;
    private final boolean mTextHtml;

    public ParamsInflater(Context context, OnClipboardListener onClipboardListener, boolean textHtml) {
        mContext = context;
        mOnClipboardListener = onClipboardListener;
        mTextHtml = textHtml;
    }

    public View inflate(Param param, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(mContext);
        TextView text = new TextView(mContext);
        final CharSequence value = mTextHtml ? Html.fromHtml(param.getValue()) : param.getValue();
        text.setText(param.getName() + ": " + value);
        row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button copy = new Button(mContext);
        copy.setText(R.string.dpsdk_copy);
        copy.setOnClickListener(v -> mOnClipboardListener.onSelectClipboardIcon(value.toString()));
        row.addView(copy);
        return row;
    }
}
