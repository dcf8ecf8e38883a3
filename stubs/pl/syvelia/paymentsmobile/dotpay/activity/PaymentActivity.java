// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentActivity, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import de.greenrobot.event.EventBus;

import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.fragment.UserDataFragment;
import pl.syvelia.paymentsmobile.dotpay.loader.AsyncResult;
import pl.syvelia.paymentsmobile.dotpay.loader.ChannelsLoader;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;

/**
 * Host of the SDK's payment fragments: loads the channels, shows the payer data of the last
 * selected channel (UserDataFragment), offers the channel list when the user asks to change it,
 * and, as it closes, tells the app how the payment ended.
 */
public class PaymentActivity extends FragmentActivity implements UserDataFragment.OnChannelClickedListener,
        LoaderManager.LoaderCallbacks<AsyncResult<List<Channel>, Exception>> {

    private ProcessResult mEnd = new ProcessResult("NOT_PAID", "No payment service");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        setContentView(container);
        EventBus.getDefault().register(this);
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public Loader<AsyncResult<List<Channel>, Exception>> onCreateLoader(int id, Bundle args) {
        return new ChannelsLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<AsyncResult<List<Channel>, Exception>> loader, AsyncResult<List<Channel>, Exception> result) {
        List<Channel> channels = model().getChannels();
        channels.clear();
        channels.addAll(result.getData());
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            Channel selected = channels.get(0);
            for (Channel channel : channels) {
                if (String.valueOf(channel.getId()).equals(AppSDK.getInstance().getPreferencesManager().getLastSelectedPaymentMethodId())) {
                    selected = channel;
                }
            }
            showPayerData(selected);
        }
    }

    @Override
    public void onLoaderReset(Loader<AsyncResult<List<Channel>, Exception>> loader) {
    }

    @Override
    public void onChannelClicked() {
        final List<Channel> channels = model().getChannels();
        String[] names = new String[channels.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = channels.get(i).getName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.dpsdk_change_channel)
                .setItems(names, (dialog, which) -> showPayerData(channels.get(which))).show();
    }

    private void showPayerData(Channel channel) {
        model().setLast_selected_channel(channel);
        AppSDK.getInstance().getPreferencesManager().setLastSelectedPaymentMethodId(String.valueOf(channel.getId()));
        AnimationHelper.startAnimatedFragment(this, R.id.fragment_container, new UserDataFragment(), false);
    }

    private static PaymentModel model() {
        return AppSDK.getInstance().getDataManager().getPaymentModel();
    }

    /** The payment's end, posted by the SDK's screens. */
    public void onEvent(PaymentEndedEventArgs args) {
        mEnd = args.getProcessResult();
        finish();
    }

    /** However the screens close (an end, a status check, back), the app hears of it once. */
    @Override
    public void finish() {
        if (!isFinishing()) {
            PaymentManager.getInstance().paymentEnded(mEnd);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
