// Stand-in for the pl.syvelia Dotpay payment SDK's ChannelFormView, which no Maven package serves. Only the
// members the app's code calls: the selected channel's name and a button to change it.
package pl.syvelia.paymentsmobile.dotpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;

public class ChannelFormView extends LinearLayout {
    private final TextView mName = new TextView(getContext());
    private final Button mChange = new Button(getContext());
    private OnPaymentMethodClickListener mListener;

    public ChannelFormView(Context context) {
        this(context, null);
    }

    public ChannelFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(mName);
        mChange.setText(R.string.dpsdk_change_channel);
        addView(mChange);
    }

    public void setChannelItemListener(OnPaymentMethodClickListener listener) {
        mListener = listener;
    }

    public void setChannelForm(PaymentModel paymentModel) {
        final Channel channel = paymentModel.getLastSelectedChannel();
        mName.setText(channel.getName());
        mChange.setOnClickListener(v -> mListener.onChannelClick(String.valueOf(channel.getId()), channel.getName(), true));
    }

    public interface OnPaymentMethodClickListener {
        void onChannelClick(String channelId, String channelName, boolean collapsed);
    }
}
