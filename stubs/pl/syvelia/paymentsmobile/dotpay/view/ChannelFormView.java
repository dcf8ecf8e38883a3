// Stand-in for the pl.syvelia Dotpay payment SDK's ChannelFormView, which no Maven package serves. Only the
// members the app's code calls: labels and rules are accepted and ignored, entered values are empty,
// since the stand-in never shows a payment form.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class ChannelFormView extends LinearLayout {

    public ChannelFormView(Context context) {
        super(context);
    }

    public ChannelFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChannelItemListener(OnPaymentMethodClickListener listener) {
    }

    public void setChannelForm(PaymentModel paymentModel) {
    }

    public interface OnPaymentMethodClickListener {
        void onChannelClick(String channelId, String channelName, boolean collapsed);
    }
}
