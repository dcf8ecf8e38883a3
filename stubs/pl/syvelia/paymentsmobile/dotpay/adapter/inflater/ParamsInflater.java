// Stand-in for the pl.syvelia Dotpay payment SDK's ParamsInflater, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.adapter.inflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.syvelia.paymentsmobile.dotpay.events.OnClipboardListener;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Param;

/** Makes one row per transfer parameter: "name: value"; a tap copies the value. */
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
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        textView.setText(param.getName() + ": " + param.getValue());
        if (!mTextHtml) {
            textView.setOnClickListener(v -> mOnClipboardListener.onSelectClipboardIcon(param.getValue()));
        }
        return textView;
    }
}
