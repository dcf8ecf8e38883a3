// Stand-in for the pl.syvelia Dotpay payment SDK's UserDataPresenter, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.fragment.TransferFragment;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.model.masterpass.CreditCard;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;

/** Payer data step: shows what is paid and the selected channel's forms, then registers the payment. */
public class UserDataPresenter {
    private View mView;
    private final Map<String, String> mSenderInformation = new HashMap<>();

    public void takeView(View view) {
        mView = view;
    }

    public void dropView() {
        mView = null;
    }

    public void loadForms() {
        if (mView != null) {
            PaymentModel model = AppSDK.getInstance().getDataManager().getPaymentModel();
            PaymentInformation information = model.getPaymentInformation();
            mView.showHeaderSection(new PaymentDetails(information.getMerchantId(), PaymentManager.amount(information),
                    information.getCurrency()), null);
            mView.showAppropriateFormSection(model);
        }
    }

    public void initSenderInformation(Map<String, String> senderInformation) {
        mSenderInformation.clear();
        mSenderInformation.putAll(senderInformation);
    }

    /**
     * Registers the payment. A transfer gets its instructions (TransferFragment); with no payment
     * service a card payment ends not paid; a channel with a checkout of its own (Visa) waits for it.
     */
    public void saveTransaction(Context context) {
        PaymentModel model = AppSDK.getInstance().getDataManager().getPaymentModel();
        Channel channel = model.getLastSelectedChannel();
        if (channel.getForm_names().contains("credit_card")) {
            EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult("NOT_PAID", "No payment service")));
        } else if (channel.getConfig() == null) {
            model.setPaymentInstructionResult(PaymentManager.getInstance().transferInstruction(model));
            AnimationHelper.startAnimatedFragment((FragmentActivity) context, R.id.fragment_container, TransferFragment.newInstance(), false);
        }
    }

    public void getMasterpassData(Context context) {
    }

    public interface View {
        void showHeaderSection(PaymentDetails paymentDetails, String exchangeRates);

        void showAppropriateFormSection(PaymentModel paymentModel);

        void startMasterpassCreditCardChooser(List<CreditCard> creditCards);

        void checkForEmptyFields();

        void setButtonEnabled(boolean enabled);

        void showProgressDialog(boolean isVisible);

        void showCreditCardForm(boolean isVisible, String text, List<CreditCard> creditCards);
    }
}
