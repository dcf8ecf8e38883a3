// Stand-in for the pl.syvelia Dotpay payment SDK's UserDataPresenter, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.exeptions.ConnectionAnAvailableException;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.masterpass.CreditCard;

/** Payer data step. With no payment service a transaction can never be saved. */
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
            mView.showAppropriateFormSection(AppSDK.getInstance().getDataManager().getPaymentModel());
        }
    }

    public void initSenderInformation(Map<String, String> senderInformation) {
        mSenderInformation.clear();
        mSenderInformation.putAll(senderInformation);
    }

    public void saveTransaction(Context context) {
        throw new ConnectionAnAvailableException();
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
