package pl.syvelia.paymentsmobile.dotpay.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvinex.checkout.CheckoutButton;
import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.PurchaseInfo;
import com.pelvinex.checkout.VisaCheckoutSdk;
import com.pelvinex.checkout.VisaPaymentSummary;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.BuildConfig;
import pl.syvelia.paymentsmobile.dotpay.Configuration;
import pl.syvelia.paymentsmobile.dotpay.R;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentActivity;
import pl.syvelia.paymentsmobile.dotpay.enums.PaymentForm;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.SyncEvent;
import pl.syvelia.paymentsmobile.dotpay.exeptions.ConnectionAnAvailableException;
import pl.syvelia.paymentsmobile.dotpay.fragment.masterpass.MasterpassCardManagerFragment;
import pl.syvelia.paymentsmobile.dotpay.managers.ExternalCreditCardsManager;
import pl.syvelia.paymentsmobile.dotpay.managers.GooglePayManager;
import pl.syvelia.paymentsmobile.dotpay.managers.PaymentManager;
import pl.syvelia.paymentsmobile.dotpay.managers.PreferencesManager;
import pl.syvelia.paymentsmobile.dotpay.model.ChannelConfigData;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Choice;
import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Field;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentDetails;
import pl.syvelia.paymentsmobile.dotpay.model.MasterpassActionType;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentMethod;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;
import pl.syvelia.paymentsmobile.dotpay.model.masterpass.CreditCard;
import pl.syvelia.paymentsmobile.dotpay.presenter.UserDataPresenter;
import pl.syvelia.paymentsmobile.dotpay.utils.AnimationHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ConnectivityHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.KeyboardHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.L;
import pl.syvelia.paymentsmobile.dotpay.utils.ResourcesHelper;
import pl.syvelia.paymentsmobile.dotpay.utils.ViewHelper;
import pl.syvelia.paymentsmobile.dotpay.view.AgreementFormView;
import pl.syvelia.paymentsmobile.dotpay.view.ChannelFormView;
import pl.syvelia.paymentsmobile.dotpay.view.CreditCardView;
import pl.syvelia.paymentsmobile.dotpay.view.PersonalDataFormView;
import pl.syvelia.paymentsmobile.dotpay.view.PhoneAddressFormView;
import pl.syvelia.paymentsmobile.dotpay.view.UkashFormView;

/**
 * Acts as a touch listener that hides the soft keyboard, as the presenter's view, and as the card
 * view's EmptyFieldsEvent receiver, so CreditCardView can ask this fragment to recompute the
 * proceed button state through checkForEmptyFields.
 */
public class UserDataFragment extends BaseFragment implements View.OnTouchListener, UserDataPresenter.View, CreditCardView.EmptyFieldsEvent {

    /**
     * Channel id that selects the Visa Checkout path. setUpView compares it with both the ids in
     * the channel list and the stored last-selected payment method id, and sets up the checkout
     * button only when both match.
     */
    public static final int VISA_CHECKOUT_ID = 249;
    private static final String TAG = "UserDataFragment";
    private static final String VISA_CHECKOUT_TAG = "VisaCheckout";
    /**
     * The form views below are looked up by id in setUpView, so they are null until onCreateView
     * has run; every callback that touches them depends on that order.
     */
    ChannelFormView mChannelFormView;
    PhoneAddressFormView phoneAddressFormView;
    PersonalDataFormView personalDataFormView;
    AgreementFormView agreementFormView;
    UkashFormView ukashFormView;
    CreditCardView creditCardView;
    LinearLayout paymentInfoHolder;
    RelativeLayout googlePayButton;
    Button button;
    LinearLayout paymentFormContainer;
    RelativeLayout masterpassCreditCardForm;
    TextView masterpassCreditCardTV;
    ScrollView scrollView;
    RelativeLayout relativeLayoutUserData;
    TextView receiverTv;
    TextView descriptionTv;
    TextView amountTv;
    TextView currencyTv;
    TextView exchangeRatesTv;
    /**
     * Assigned only in setVisaCheckoutView, so it stays null unless the Visa Checkout path was
     * taken on Android 4.4 (KITKAT) or newer.
     */
    CheckoutButton visaCheckoutButton;
    /**
     * The host context cast in onAttach; the channel click listener calls it after copying the
     * typed form values into the payment model.
     */
    OnChannelClickedListener channelCalback;
    /**
     * One watcher instance is shared by every text form; it is created in onCreate so that it
     * already exists when initForms attaches it to the visible views.
     */
    DotPayTextWatcher mDotPayTextWatcher;
    /**
     * Created for each view in onCreateView with this fragment as argument and set to null in
     * onDestroy; onActivityResult forwards every result to it.
     */
    GooglePayManager googlePayManager;
    /**
     * Holds the dialog most recently created by showProgressDialog; a hide request dismisses only
     * this instance.
     */
    ProgressDialog progress;
    /**
     * Sender data keyed by the server's field names (firstname, lastname, street,
     * credit_card_number and so on). checkAllRequiredData clears and refills it on each
     * validation, and the presenter receives it through initSenderInformation before each
     * saveTransaction.
     */
    private Map<String, String> senderInformation = new HashMap<>();
    /**
     * Created in onCreate and bound with takeView(this); onDestroy releases it with dropView.
     */
    private UserDataPresenter presenter;
    /**
     * Read once from the data manager in onCreateView and used for the last selected channel, its
     * form names, the channel list and the card info.
     */
    private PaymentModel paymentModel;
    /**
     * Guards against a second tap starting a second save while the first is still running; it is
     * reset only on a connection error or when the device is offline, so after a successful tap
     * the button stays inert.
     */
    private boolean proceedButtonClicked;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            personalDataFormView.onScrollEvent();
        }
    };
    /**
     * Registered on mChannelFormView in setViews. Before telling the host about the click, it
     * copies the name, surname and email typed so far, plus phone, address and voucher values,
     * into the data manager's payment model, so the model holds the current input when the host
     * handles the click. The channelId, channelName and collapsed arguments are not used.
     */
    ChannelFormView.OnPaymentMethodClickListener onPaymentMethodClickListener = new ChannelFormView.OnPaymentMethodClickListener() {
        @Override
        public void onChannelClick(String channelId, String channelName, boolean collapsed) {
            AppSDK.getInstance().getDataManager().getPaymentModel()
                    .setRecipientName(personalDataFormView.getName());
            AppSDK.getInstance().getDataManager().getPaymentModel()
                    .setRecipientLatName(personalDataFormView.getSurname());
            AppSDK.getInstance().getDataManager().getPaymentModel()
                    .setRecipientEmail(personalDataFormView.getEmail());
            // A blank phone is not copied, so an earlier phone value in the model is kept; the
            // address parts are copied even when blank and overwrite earlier values.
            if (phoneAddressFormView != null) {
                if (!phoneAddressFormView.getPhone().isEmpty()) {
                    AppSDK.getInstance().getDataManager().getPaymentModel().setPhone(phoneAddressFormView.getPhone());
                }
                AppSDK.getInstance().getDataManager().getPaymentModel().setStreet(phoneAddressFormView.getStreet());
                AppSDK.getInstance().getDataManager().getPaymentModel().setBuildingNum(phoneAddressFormView.getBuildingNum());
                AppSDK.getInstance().getDataManager().getPaymentModel().setFlatNum(phoneAddressFormView.getFlatNum());
                AppSDK.getInstance().getDataManager().getPaymentModel().setCity(phoneAddressFormView.getCity());
                AppSDK.getInstance().getDataManager().getPaymentModel().setPostalCode(phoneAddressFormView.getPostalCode());
                AppSDK.getInstance().getDataManager().getPaymentModel().setCountry(phoneAddressFormView.getCountry());
            }
            if (ukashFormView != null) {
                AppSDK.getInstance().getDataManager().getPaymentModel().setVoucherNumb(ukashFormView.getVoucherNumb());
                AppSDK.getInstance().getDataManager().getPaymentModel().setVoucherValue(ukashFormView.getVoucherValue());
            }
            // channelCalback is set in onAttach, so this call assumes the fragment is attached to
            // a host that implements OnChannelClickedListener.
            channelCalback.onChannelClicked();
        }
    };
    /**
     * Proceed button handler: validates, marks the tap as in progress, then saves the transaction
     * either through the Masterpass branch or the generic branch.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A tap is dropped while proceedButtonClicked is still set from an earlier tap.
            if (proceedButtonClicked)
                return;
            // Validation also rebuilds senderInformation, so the values saved below are exactly
            // the ones just checked; if any listed form fails, nothing else happens and the flag
            // stays false, so the user can correct the input and tap again.
            if (checkAllRequiredData()) {
                proceedButtonClicked = true;
                try {
                    PreferencesManager preferencesManager = new PreferencesManager(getActivity());
                    // The Masterpass branch runs only when the last selected channel has id 250
                    // and the stored Masterpass action type equals MasterpassActionType.PAYMENT;
                    // the null and isEmpty checks stop equals from running on a missing
                    // preference. Any other channel, or any other action type, takes the generic
                    // save path.
                    if (paymentModel.getLastSelectedChannel().getId() == 250 &&
                            preferencesManager.getPreferencesMasterpassActionType() != null &&
                            !preferencesManager.getPreferencesMasterpassActionType().isEmpty() &&
                            preferencesManager.getPreferencesMasterpassActionType().equals(MasterpassActionType.PAYMENT.toString())) {

                        // Without a registered Masterpass payment callback only a toast is shown;
                        // no transaction is saved and the activity stays open.
                        if (PaymentManager.getInstance().getMasterpassPaymentCallback() != null) {
                            // Online, the transaction is saved first, then the host callback is
                            // asked to authorize the user and the activity is finished. Offline,
                            // the flag is cleared so another tap can retry.
                            if (ConnectivityHelper.isConnected(getActivity())) {
                                if (senderInformation != null) {
                                    presenter.initSenderInformation(senderInformation);
                                    presenter.saveTransaction(getActivity());
                                }
                                PaymentManager.getInstance().getMasterpassPaymentCallback().onPaymentShouldAuthorizeUser();
                                getActivity().finish();
                            } else {
                                proceedButtonClicked = false;
                            }
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.masterpass_callback_not_implemented_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The generic path brackets the save with sticky SyncEvent codes 15 and
                        // 16; because the events are sticky, subscribers that register later still
                        // receive the most recent one. Code 16 is posted whether or not the device
                        // was online.
                        EventBus.getDefault().postSticky(new SyncEvent("", 15));
                        if (ConnectivityHelper.isConnected(getActivity())) {
                            if (senderInformation != null) {
                                presenter.initSenderInformation(senderInformation);
                                presenter.saveTransaction(getActivity());
                            }
                        } else {
                            proceedButtonClicked = false;
                        }
                        EventBus.getDefault().postSticky(new SyncEvent("", 16));
                    }
                } catch (ConnectionAnAvailableException e) {
                    // saveTransaction can throw ConnectionAnAvailableException, which skips the
                    // code 16 post in the try, so the handler posts it here, then reports a
                    // CONNECTION_ERROR PaymentEndedEventArgs with the localized connection message
                    // and re-arms the button.
                    EventBus.getDefault().postSticky(new SyncEvent("", 16));
                    EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult(
                            "CONNECTION_ERROR", getActivity().getString(R.string.dpsdk_error_connection_message))));
                    proceedButtonClicked = false;
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The host context must implement OnChannelClickedListener; any other context makes attaching
     * fail with a ClassCastException whose message starts with the context's toString.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            channelCalback = (OnChannelClickedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Creates the presenter and the text watcher once per fragment instance, before onCreateView
     * needs them; takeView(this) keeps the presenter bound to this fragment until onDestroy calls
     * dropView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserDataPresenter();
        presenter.takeView(this);
        mDotPayTextWatcher = new DotPayTextWatcher();
    }

    /**
     * Inflating with a null parent means the container's layout parameters are not applied to the
     * root. The order matters: paymentModel is read before setUpView, which searches its channel
     * list for Visa Checkout, and all views exist before setStyle colors them and
     * presenter.loadForms starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dpsdk_fragment_user_data, null);
        paymentModel = AppSDK.getInstance().getDataManager().getPaymentModel();
        googlePayManager = new GooglePayManager(this);
        setUpView(root);
        setStyle(getActivity());
        presenter.loadForms();
        return root;
    }

    /**
     * Binds every view field, wires the proceed button with its listener and text color, adds a
     * scroll listener to the ScrollView, and, when the Visa Checkout conditions hold, replaces the
     * proceed button with the checkout button.
     */
    private void setUpView(ViewGroup root) {

        mChannelFormView = (ChannelFormView) root.findViewById(R.id.channelForm);
        phoneAddressFormView = (PhoneAddressFormView) root.findViewById(R.id.phoneAddressView);
        personalDataFormView = (PersonalDataFormView) root.findViewById(R.id.udf_personalDataView);
        agreementFormView = (AgreementFormView) root.findViewById(R.id.udf_agreementView);
        ukashFormView = (UkashFormView) root.findViewById(R.id.udf_ukashView);
        creditCardView = (CreditCardView) root.findViewById(R.id.udf_credit_card_view);
        paymentInfoHolder = (LinearLayout) root.findViewById(R.id.holder);
        receiverTv = (TextView) root.findViewById(R.id.receiverTv);
        descriptionTv = (TextView) root.findViewById(R.id.descriptionTitleTv);
        amountTv = (TextView) root.findViewById(R.id.amountTv);
        currencyTv = (TextView) root.findViewById(R.id.currencyTv);
        exchangeRatesTv = (TextView) root.findViewById(R.id.exchangeRatesTv);
        relativeLayoutUserData = (RelativeLayout) root.findViewById(R.id.main_user_data);
        googlePayButton = (RelativeLayout) root.findViewById(R.id.btn_google_pay);
        button = (Button) root.findViewById(R.id.nextBt);
        button.setOnClickListener(onClickListener);
        button.setTextColor(ResourcesHelper.getColor(getActivity(), Configuration.getButtonTitleTextColor()));
        paymentFormContainer = (LinearLayout) root.findViewById(R.id.paymentFormContainer);

        masterpassCreditCardForm = (RelativeLayout) root.findViewById(R.id.dpsdk_form_card);
        masterpassCreditCardTV = (TextView) root.findViewById(R.id.creditCardTv);

        scrollView = (ScrollView) root.findViewById(R.id.scrollView);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                // The last child of the ScrollView is its content, and diff is the content's
                // bottom minus the visible bottom edge. Example: content bottom 1800, view height
                // 1000 and scrollY 800 give diff 0, so the keyboard hides only at the exact end;
                // scrollY 790 gives diff 10 and nothing happens.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));
                // hide the keyboard once the bottom of the form is reached
                if (diff == 0) {
                    KeyboardHelper.hideKeyboard(getActivity());
                }
            }
        });

        Channel visaCheckout = getVisaCheckoutChannel(paymentModel.getChannels());
        Integer selectedPaymentMethodId = null;
        // The stored id is a string; a non-numeric value, and also null, makes parseInt throw
        // NumberFormatException, which is logged and leaves the id null, so the Visa Checkout
        // setup below is skipped.
        try {
            selectedPaymentMethodId = Integer.parseInt(AppSDK.getInstance().getPreferencesManager().getLastSelectedPaymentMethodId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Visa Checkout is set up only when a channel with VISA_CHECKOUT_ID exists, the user last
        // selected that same id, and the channel's config type is vco; the null check comes first
        // because the == comparison unboxes the Integer.
        if (visaCheckout != null && selectedPaymentMethodId != null && selectedPaymentMethodId == VISA_CHECKOUT_ID) {
            if (isPaymentCustomVcoType(visaCheckout)) {
                setVisaCheckoutView(root, visaCheckout);
                setVisaCheckoutView(root, visaCheckout);
            }
        }
    }

    /**
     * Google Pay is wired only in builds whose BuildConfig.HAS_GOOGLE_PAY is true. The three
     * callbacks let the manager validate the forms (which also refills senderInformation), hide
     * the proceed button, and trigger the save through allRequiredDataCorrect.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (BuildConfig.HAS_GOOGLE_PAY) {
            googlePayManager.setGooglePayChannel(
                    new OnGooglePayButtonClicked() {
                        @Override
                        public boolean invoke() {
                            return checkAllRequiredData();
                        }
                    },
                    new OnVisaCheckoutButtonHid() {
                        @Override
                        public void invoke() {
                            button.setVisibility(View.INVISIBLE);
                        }
                    },
                    new OnAllRequiredDataChecked() {
                        @Override
                        public void invoke() {
                            allRequiredDataCorrect();
                        }
                    },
                    paymentModel);
        }
    }

    /**
     * Linear search that returns the first channel whose id equals VISA_CHECKOUT_ID, or null when
     * none matches, including for an empty list.
     */
    private Channel getVisaCheckoutChannel(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel.id == VISA_CHECKOUT_ID) {
                return channel;
            }
        }
        return null;
    }

    /**
     * True only when the channel has a config and its type equals vco exactly; the comparison is
     * case-sensitive, so VCO does not match.
     */
    private boolean isPaymentCustomVcoType(Channel channel) {
        return channel.getConfig() != null && channel.getConfig().getType().equals("vco");
    }

    /**
     * Below Android 4.4 (KITKAT) this does nothing and the regular proceed button stays visible.
     * Otherwise the proceed button is hidden and the checkout button is configured from the
     * channel's config data: API key, external client id and display name build the Profile, while
     * the subtotal and currency build the PurchaseInfo.
     */
    private void setVisaCheckoutView(ViewGroup root, Channel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            button.setVisibility(View.INVISIBLE);

            // Reads the config data without a null check; isPaymentCustomVcoType has already
            // confirmed that getConfig() is not null before this method is reached.
            ChannelConfigData channelConfigData = channel.getConfig().getData();
            String apiKey = channelConfigData.getVco_api_key();
            String externalClientId = channelConfigData.getVco_external_client_id();
            String displayName = channelConfigData.getVco_display_name();

            // Create Profile
            Profile profile = new Profile.ProfileBuilder(
                    apiKey,
                    getVisaEnvironmentFlavor()).setExternalClientId(
                    externalClientId).setDisplayName(
                    displayName).build();

            BigDecimal subtotal = new BigDecimal(channelConfigData.getVco_subtotal());
            // The review action label is fixed to Pay and the description is taken from the
            // payment model, so it matches the text shown in the header section.
            PurchaseInfo purchaseInfo = new PurchaseInfo
                    .PurchaseInfoBuilder(subtotal, channelConfigData.getVco_currency())
                    .setUserReviewAction("Pay")
                    .setDescription(paymentModel.getDescription())
                    .build();

            // The checkout button lives in the same layout and is made visible only here, in the
            // slot left by the hidden proceed button.
            visaCheckoutButton = (CheckoutButton) root.findViewById(R.id.btn_visa_checkout);
            visaCheckoutButton.setVisibility(View.VISIBLE);

            VisaCheckoutSdk.VisaCheckoutResultListener listener = new VisaCheckoutSdk.VisaCheckoutResultListener() {

                // Validates the forms first; if any listed form fails, launchReadyHandler.launch()
                // is never reached and the checkout sheet does not open. Otherwise the transaction
                // is saved when the device is online, and the launch follows.
                @Override
                public void onButtonClick(VisaCheckoutSdk.VisaCheckoutResultListener.LaunchReadyHandler launchReadyHandler) {

                    if (checkAllRequiredData())
                        try {
                            if (ConnectivityHelper.isConnected(getActivity())) {
                                if (senderInformation != null) {
                                    presenter.initSenderInformation(senderInformation);
                                    presenter.saveTransaction(getActivity());
                                }
                            }

                            launchReadyHandler.launch();
                        } catch (ConnectionAnAvailableException e) {
                            // A connection failure while saving reports CONNECTION_ERROR, and the
                            // launch is skipped because the throw leaves the try before
                            // launchReadyHandler.launch().
                            EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult(
                                    "CONNECTION_ERROR", getActivity().getString(R.string.dpsdk_error_connection_message))));
                            e.printStackTrace();
                        }
                }

                // Maps the summary's status name, compared ignoring case, to an outcome: success
                // stores the call id in the payment model and posts sticky SyncEvent 17; cancel
                // posts a CANCELLED result; error and failure post a result with a null code and
                // their own messages. Any other status name is ignored.
                @Override
                public void onResult(VisaPaymentSummary summary) {

                    if ("payment.success".equalsIgnoreCase(summary.getStatusName())) {
                        Log.d(VISA_CHECKOUT_TAG, "Success");
                        paymentModel.setVisaCheckoutCallId(summary.getCallId());
                        EventBus.getDefault().postSticky(new SyncEvent("", 17));

                    } else if ("payment.cancel".equalsIgnoreCase(summary.getStatusName())) {
                        Log.d(VISA_CHECKOUT_TAG, "Canceled");
                        EventBus.getDefault().post(new PaymentEndedEventArgs(null, new ProcessResult(
                                "CANCELLED",
                                getActivity().getString(R.string.visa_checkout_payment_cancelled))));
                    } else if ("payment.error".equalsIgnoreCase(summary.getStatusName())) {
                        Log.d(VISA_CHECKOUT_TAG, "Error");
                        EventBus.getDefault().post(new PaymentEndedEventArgs(null,
                                new ProcessResult(null, getActivity().getString(R.string.visa_checkout_payment_error))));
                    } else if ("payment.failure".equalsIgnoreCase(summary.getStatusName())) {
                        Log.d(VISA_CHECKOUT_TAG, "Generic Unknown failure");
                        EventBus.getDefault().post(new PaymentEndedEventArgs(null,
                                new ProcessResult(null, getActivity().getString(R.string.dpsdk_unknown_error))));
                    }
                }
            };

            // Binds the profile, the purchase info and the listener to the button; clicks and
            // results then arrive through the listener above.
            visaCheckoutButton.init(getActivity(), profile, purchaseInfo, listener);
        }
    }

    /**
     * Chooses the environment argument for the Profile from the stored application version: only
     * the exact string Release version selects the production endpoint, and every other value,
     * including the same words in another case, selects the sandbox endpoint.
     */
    private String getVisaEnvironmentFlavor() {
        String applicationVersion = AppSDK.getInstance().getPreferencesManager().getApplicationVersion();
        if (applicationVersion.equals("Release version")) {
            return "https://secure.checkout.pelvinex.com";
        } else {
            return "https://sandbox.secure.checkout.pelvinex.com";
        }
    }

    /**
     * Every activity result is handed to googlePayManager together with paymentModel;
     * super.onActivityResult is not called here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        googlePayManager.onActivityResult(requestCode, resultCode, data, paymentModel);
    }

    /**
     * Applies the configured colors: the amount, currency and exchange-rate texts share one color,
     * and the button background comes from Configuration through ResourcesHelper.
     */
    private void setStyle(Context context) {
        setAmountToPayStyle(context);
        setPaymentInfoHolderColor(context);
        setPaymentDescriptionStyle(context);
        setReceiverStyle(context);
        ResourcesHelper.setButtonStyle(button, Configuration.getButtonBackgroundColorResource());
    }

    private void setPaymentInfoHolderColor(Context context) {
        paymentInfoHolder.setBackgroundColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentInfoBackgroundColor()));
    }

    private void setPaymentDescriptionStyle(Context context) {
        descriptionTv.setTextColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentDescriptionTextColor()));
    }

    private void setReceiverStyle(Context context) {
        receiverTv.setTextColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentReceiverTextColor()));
    }

    private void setAmountToPayStyle(Context context) {
        amountTv.setTextColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentAmountTextColor()));
        currencyTv.setTextColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentAmountTextColor()));
        exchangeRatesTv.setTextColor(ResourcesHelper.getColor(context,
                Configuration.getPaymentAmountTextColor()));
    }

    /**
     * Hides the soft keyboard for the touched view's window and returns false, so the touch still
     * goes on to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * dropView detaches the presenter from this view; clearing googlePayManager drops the
     * fragment's reference to the manager that was built with this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        googlePayManager = null;
    }

    /**
     * The amount and currency are set the same way in both branches; only when is_exchanged equals
     * true, ignoring case, does the exchange-rate line become visible. Example: original money
     * 100.00 and rate 4.3215789 show 100.00 * 4.32157PLN.
     */
    @Override
    public void showHeaderSection(PaymentDetails paymentDetails, String exchangeRates) {
        receiverTv.setText(paymentDetails.getReceiver());
        descriptionTv.setText(paymentModel.getDescription());
        if (!paymentDetails.getIs_exchanged().equalsIgnoreCase("true")) {
            amountTv.setText(paymentDetails.getAmount());
            currencyTv.setText(paymentDetails.getCurrency());
        } else {
            amountTv.setText(paymentDetails.getAmount());
            currencyTv.setText(paymentDetails.getCurrency());
            ViewHelper.setVisible(exchangeRatesTv, true);
            String exchangedTo = paymentDetails.getOriginal_money() + " * " + getString(paymentDetails);
            exchangeRatesTv.setText(exchangedTo);
        }
    }

    /**
     * setViews runs first so the listener and the model data are in place; then the last selected
     * method type picks the card or the channel form. Other types get setViews only, and a null
     * type makes the switch throw NullPointerException.
     */
    @Override
    public void showAppropriateFormSection(PaymentModel paymentModel) {
        Log.d(TAG, "showAppropriateFormSection: ");
        PaymentMethod.PaymentMethodType paymentMethodType = AppSDK.getInstance().getPreferencesManager().getLastSelectedMethodType();
        setViews(paymentModel);
        switch (paymentMethodType) {
            case CARD:
                Log.d(TAG, "showAppropriateFormSection: Card");
                showAppropriateCreditCardView();
                break;
            case CHANNEL:
                Log.d(TAG, "showAppropriateFormSection: channel");
                showAppropriateChannelView();
                break;
        }
    }

    /**
     * Wires the channel click listener and passes the payment model to the personal data,
     * phone/address and voucher views.
     */
    private void setViews(PaymentModel paymentModel) {
        mChannelFormView.setChannelItemListener(onPaymentMethodClickListener);
        personalDataFormView.setViewData(paymentModel);
        phoneAddressFormView.setViewData(paymentModel);
        ukashFormView.setPaymentModel(paymentModel);
    }

    /**
     * Card path: PaymentManager sets the customer id for this method id, the card info (external
     * or saved) is stored in the model, the last selected channel is forced to the channel with id
     * 248, and then the header logo and the CARD forms are built. The channel must be set before
     * determineView, which reads its form names.
     */
    public void showAppropriateCreditCardView() {
        String methodId = paymentModel.getPaymentMethod().getMethodId();
        PaymentManager.getInstance().setupPaymentModelWithProperCreditCardCustomerId(methodId);
        CreditCardInfo creditCardInfo = getCreditCardInfo(methodId);
        paymentModel.setCredit_cardInfo(creditCardInfo);
        initPaymentModelWithChannel();
        initSelectedPaymentMethodLogo();
        determineView(paymentModel, PaymentMethod.PaymentMethodType.CARD);
    }

    /**
     * Channel path: uses the no-argument customer id setup and keeps the channel already selected,
     * then builds the CHANNEL forms.
     */
    public void showAppropriateChannelView() {
        PaymentManager.getInstance().setupPaymentModelWithProperCreditCardCustomerId();
        initSelectedPaymentMethodLogo();
        determineView(paymentModel, PaymentMethod.PaymentMethodType.CHANNEL);
    }

    @Override
    public void startMasterpassCreditCardChooser(List<CreditCard> creditCards) {
        AnimationHelper.startAnimatedFragment((PaymentActivity) getActivity(), R.id.fragment_container,
                MasterpassCardManagerFragment.newInstance(new ArrayList<>(creditCards)),
                true);
    }

    /**
     * For channel id 250 the presenter also loads Masterpass data. Forms are then built from the
     * channel's form names and the model's forms, and the button state is computed right away so
     * it starts disabled while a visible form still has empty fields.
     */
    private void determineView(PaymentModel paymentModel, PaymentMethod.PaymentMethodType paymentMethodType) {
        paymentModel.getLastSelectedChannel();
        if (paymentModel.getLastSelectedChannel().getId() == 250) {
            presenter.getMasterpassData(getActivity());
        }
        initForms(paymentModel.getLastSelectedChannel().getForm_names(),
                paymentModel.getForms(),
                paymentModel.getPaymentMethod(),
                paymentMethodType);
        checkForEmptyFields();
    }

    private void initPaymentModelWithChannel() {
        // Asks PaymentManager for the channels with id 248 and takes the first one; an empty
        // result makes get(0) throw IndexOutOfBoundsException.
        int[] creditCardChanellID = new int[]{248};
        List<Channel> channelList = PaymentManager.getInstance().getChannels(creditCardChanellID);
        Channel creditCardChannel = channelList.get(0);
        paymentModel.setLast_selected_channel(creditCardChannel);

    }

    private void initSelectedPaymentMethodLogo() {
        mChannelFormView.setChannelForm(paymentModel);
    }

    /**
     * External cards are resolved through ExternalCreditCardsManager and all others through the
     * local database; protected, so a subclass can replace the lookup.
     */
    protected CreditCardInfo getCreditCardInfo(String methodId) {
        if (ExternalCreditCardsManager.getInstance().isCreditCardExternal(methodId)) {
            return getExternalCreditCardInfo(methodId);
        } else {
            return getSavedCreditCardInfo(methodId);
        }
    }

    private CreditCardInfo getExternalCreditCardInfo(String methodId) {
        return ExternalCreditCardsManager.getInstance().getCreditCardInfo(methodId);
    }

    /**
     * A database error is logged and becomes null, which callers treat as no stored card info.
     */
    private CreditCardInfo getSavedCreditCardInfo(String methodId) {
        try {
            return AppSDK.getInstance().getDBHelper().getCreditCardInfo(methodId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For each form name the channel lists, every init method is tried and each acts only when the
     * name matches its own key, so the order of formNames sets the setup order and an unknown name
     * is ignored. Example: [personal_data, agreement] makes only the personal data and agreement
     * views visible.
     */
    private void initForms(List<String> formNames, Collection<Form> uiFormList, PaymentMethod paymentMethod,
                           PaymentMethod.PaymentMethodType paymentMethodType) {
        for (String formName : formNames) {
            initPersonalDataForm(uiFormList, formName);
            initPhoneDataForm(uiFormList, formName);
            initAddressDataForm(uiFormList, formName);
            initCreditCardDataForm(uiFormList, formName, paymentMethod, paymentMethodType);
            initAgreementDataForm(uiFormList, formName);
            initWarrantyDataForm(uiFormList, formName);
            initUkashVoucherDataForm(uiFormList, formName);
        }
    }

    private void initUkashVoucherDataForm(Collection<Form> uiFormList, String formName) {
        // Names are compared ignoring case, and every form in uiFormList with a matching name is
        // applied, not only the first.
        if ("ukash_voucher_number".equalsIgnoreCase(formName)) {
            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    setUkashViewLabels(fieldList);
                    ukashFormView.setVisibility(View.VISIBLE);
                    ukashFormView.setUpTextListener(mDotPayTextWatcher);
                }
            }
        }

    }

    private void initWarrantyDataForm(Collection<Form> uiFormList, String formName) {
        // Warranty reuses agreementFormView, so listing warranty alone also makes the agreement
        // view visible.
        if ("warranty".equalsIgnoreCase(formName)) {
            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    agreementFormView.setVisibility(View.VISIBLE);
                    setWarrantyViewLabels(fieldList);
                }
            }
        }
    }

    private void initAgreementDataForm(Collection<Form> uiFormList, String formName) {
        if ("agreement".equalsIgnoreCase(formName)) {
            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    setAgreementViewLabels(fieldList);
                    agreementFormView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initCreditCardDataForm(Collection<Form> uiFormList, String formName, PaymentMethod paymentMethod,
                                        PaymentMethod.PaymentMethodType paymentMethodType) {
        // The card form's fields also pass through setAddressViewLabels, so address-named fields
        // among them configure phoneAddressFormView as well.
        if ("credit_card".equalsIgnoreCase(formName)) {
            for (final Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    creditCardView.setVisibility(View.VISIBLE);
                    // Registers this fragment so the card view can itself call checkForEmptyFields
                    // through EmptyFieldsEvent.
                    creditCardView.setUpEmptyFieldsEvent(this);
                    Collection<Field> fieldList = item.getFields();
                    setAddressViewLabels(fieldList);
                    setCreditCardViewLabels(fieldList, paymentMethod, paymentMethodType);
                    creditCardView.setUpTextListener(mDotPayTextWatcher);
                }
            }
        }
    }

    private void initAddressDataForm(Collection<Form> uiFormList, String formName) {
        // Phone and address share phoneAddressFormView; this branch also attaches the text
        // watcher, which the phone branch does not.
        if ("address".equalsIgnoreCase(formName)) {

            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    setAddressViewLabels(fieldList);
                    phoneAddressFormView.setVisibility(View.VISIBLE);
                    phoneAddressFormView.setUpTextListener(mDotPayTextWatcher);

                }
            }
        }
    }

    private void initPhoneDataForm(Collection<Form> uiFormList, String formName) {
        // Makes the shared phone/address view visible and sets only the phone field's label and
        // rules.
        if ("phone".equalsIgnoreCase(formName)) {
            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    setPhoneViewLabels(fieldList);
                    phoneAddressFormView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void initPersonalDataForm(Collection<Form> uiFormList, String formName) {
        // Shows the personal data view and attaches the shared watcher, so edits there update the
        // proceed button.
        if ("personal_data".equalsIgnoreCase(formName)) {
            for (Form item : uiFormList) {
                if (item.getForm_name().equalsIgnoreCase(formName)) {
                    Collection<Field> fieldList = item.getFields();
                    setPersonalDataViewLabels(fieldList);
                    personalDataFormView.setVisibility(View.VISIBLE);
                    personalDataFormView.setUpTextListener(mDotPayTextWatcher);
                }
            }
        }
    }

    /**
     * Returns true unless the channel lists credit_card, ukash_voucher_number or phone; the result
     * decides setEmailKeyboardDone. Example: [personal_data, agreement] gives true,
     * [personal_data, phone] gives false.
     */
    private boolean checkOnlyPersonalDate() {
        boolean finded = true;
        for (String formName : paymentModel.getLastSelectedChannel().getForm_names()) {
            if ("credit_card".equalsIgnoreCase(formName)) {
                finded = false;
                break;
            }
            if ("ukash_voucher_number".equalsIgnoreCase(formName)) {
                finded = false;
                break;
            }
            if ("phone".equalsIgnoreCase(formName)) {
                finded = false;
                break;
            }
        }
        return finded;
    }

    /**
     * max_len and required arrive as strings: Integer.parseInt throws NumberFormatException on a
     * non-numeric or missing length, while Boolean.parseBoolean treats anything other than true
     * (in any case) as false, so a missing required flag makes the field optional.
     */
    private void setPersonalDataViewLabels(Collection<Field> fieldList) {
        for (Field field : fieldList) {
            if (field.getName().equals("firstname")) {
                personalDataFormView.setNameTv(field.getLabel());
                personalDataFormView.setNameMaxLength(Integer.parseInt(field.getMax_len()));
                personalDataFormView.setFirstNameRegex(field.getRegex());
                personalDataFormView.setNameRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("lastname")) {
                personalDataFormView.setSurnameTv(field.getLabel());
                personalDataFormView.setLastNameRegex(field.getRegex());
                personalDataFormView.setLastNameMaxLength(Integer.parseInt(field.getMax_len()));
                personalDataFormView.setSurnameRequired(Boolean.parseBoolean(field.getRequired()));

            }
            if (field.getName().equals("email")) {
                personalDataFormView.setEmailTv(field.getLabel());
                personalDataFormView.setEmailMaxLength(Integer.parseInt(field.getMax_len()));
                personalDataFormView.setEmailRequired(Boolean.parseBoolean(field.getRequired()));
                personalDataFormView.setEmailKeyboardDone(checkOnlyPersonalDate());
            }
        }
    }

    /**
     * Applies address fields by name; fields with other names contribute only their choices to the
     * spinner list.
     */
    private void setAddressViewLabels(Collection<Field> fieldList) {
        // choices of all fields feed the country spinner
        final List<Choice> spinnerCountryList = new ArrayList<>();
        for (Field field : fieldList) {
            for (Choice item : field.getChoices()) {
                spinnerCountryList.add(item);
            }
            if (field.getName().equals("street")) {
                phoneAddressFormView.setStreetTv(field.getLabel());
                phoneAddressFormView.setStreetRegex(field.getRegex());
                phoneAddressFormView.setStreetMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setStreetRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("street_n1")) {
                phoneAddressFormView.setBuildingNoTv(field.getLabel());
                phoneAddressFormView.setBuildingNumRegex(field.getRegex());
                phoneAddressFormView.setBuildingMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setBuildingNumRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("street_n2")) {
                phoneAddressFormView.setFlatTv(field.getLabel());
                phoneAddressFormView.setFlatNumRegex(field.getRegex());
                phoneAddressFormView.setFlatMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setFlatRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("city")) {
                phoneAddressFormView.setCityTv(field.getLabel());
                phoneAddressFormView.setCityRegex(field.getRegex());
                phoneAddressFormView.setCityMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setCityRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("postcode")) {
                phoneAddressFormView.setPostCodeTv(field.getLabel());
                phoneAddressFormView.setPostalCodeRegex(field.getRegex());
                phoneAddressFormView.setPostCodeMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setPostalCodeRequired(Boolean.parseBoolean(field.getRequired()));
                // The postcode field also gets the keyboard Done action.
                phoneAddressFormView.setPostalCodeKeyboardDone();
            }
            if (field.getName().equals("country")) {
                phoneAddressFormView.setCountryTv(field.getLabel());
                // The country field takes its type and default value from the server field rather
                // than a regex and length.
                phoneAddressFormView.setCountrySelected(field.getType());
                phoneAddressFormView.setCountryDefault(field.getDefaultValue());
                phoneAddressFormView.setCountryRequired(Boolean.parseBoolean(field.getRequired()));
            }
        }
        phoneAddressFormView.setSpinner(spinnerCountryList);
    }

    /**
     * Configures the card form in three stages: per-field setup and detection of the two store
     * checkboxes; deriving oneClickEnabled, oneClickCVVStoreEnabled and the two data-availability
     * flags; then showing or hiding the number, expiry, brand, CVV and store sections from those
     * flags. The local flags start from PaymentManager and preferences and are only ever switched
     * off here.
     */
    private void setCreditCardViewLabels(Collection<Field> fieldList, PaymentMethod paymentMethod,
                                         PaymentMethod.PaymentMethodType paymentMethodType) {
        L.i("UserDataFragment.setCreditCardViewLabels() ");
        final List<Choice> spinnerMonthList = new ArrayList<>();
        boolean formCredit_card_store = false;
        boolean formCredit_card_store_security_code = false;
        for (Field field : fieldList) {
            for (Choice item : field.getChoices()) {
                spinnerMonthList.add(item);
            }

            // Number, expiry, security code and brand are set for each field in
            // initBaseCardFields.
            initBaseCardFields(field);
            // store card checkbox
            if (field.getName().equals("credit_card_store")) {
                L.w("setCreditCardViewLabels CREDIT_CARD_STORE_CHECKBOX - wyświetlamy zapamiętywanie karty");
                formCredit_card_store = true;
                creditCardView.getCredit_card_store_check_box_relative().setVisibility(View.VISIBLE);
                creditCardView.setCredit_card_view_store_card_data_header(field.getLabel());
                creditCardView.setCredit_card_view_card_store_info_tv(field.getDescription_html());
                creditCardView.setCreditCardStore(Boolean.parseBoolean(field.getRequired()));
                // A default of 1 (any case) checks the store-card box; any other value, null
                // included, unchecks it.
                String checkboxIsSelected = field.getDefaultValue();
                if (checkboxIsSelected != null && checkboxIsSelected.equalsIgnoreCase("1")) {
                    creditCardView.getCredit_card_store_check_box().setChecked(true);
                } else creditCardView.getCredit_card_store_check_box().setChecked(false);
            }
            // store security code checkbox
            if (field.getName().equals("credit_card_store_security_code")) {
                formCredit_card_store_security_code = true;
                L.w("setCreditCardViewLabels CREDIT_CARD_STORE_SECURITY_CODE_CHECKBOX - wyświetlamy zapisywanie cvv" + Boolean.parseBoolean(field.getRequired()));
                creditCardView.getCredit_card_store_security_code_relative().setVisibility(View.VISIBLE);
                creditCardView.setCredit_card_view_store_cvv_header(field.getLabel());
                creditCardView.setCredit_card_view_card_store_cvv_info_tv(field.getDescription_html());
                String checkboxIsSelected = field.getDefaultValue();
                // The store-CVV box starts checked only when its default is 1 and CVV storing is
                // enabled in preferences; otherwise it is unchecked and CVV entry is marked
                // required.
                if (checkboxIsSelected != null && checkboxIsSelected.equalsIgnoreCase("1") &&
                        AppSDK.getInstance().getPreferencesManager().isOneClickCVVStoreEnabled()) {
                    creditCardView.getCredit_card_store_cvv_code_check_box().setChecked(true);
                } else {
                    L.d("setCreditCardViewLabels - jest włączony wymaganie wpisania CVV");
                    creditCardView.getCredit_card_store_cvv_code_check_box().setChecked(false);
                    creditCardView.setCCVRequired(true);
                }
            }

        }

        boolean oneClickEnabled = PaymentManager.getInstance().isOneClickEnabled();
        boolean oneClickCVVStoreEnabled = AppSDK.getInstance().getPreferencesManager().isOneClickCVVStoreEnabled();
        L.d("UserDataFragment -> Setting enabled oneClickEnabled" + " = [" + oneClickEnabled + "]");
        L.d("UserDataFragment -> Setting enabled oneClickCVVStoreEnabled" + " = [" + oneClickCVVStoreEnabled + "]");

        // For a channel payment one-click is switched off unless the form offered
        // credit_card_store; for CARD the manager's value stands.
        switch (paymentMethodType) {
            case CHANNEL:
                if (!formCredit_card_store) {
                    oneClickEnabled = false;
                }
                break;
        }
        // A form without credit_card_store_security_code turns CVV storing off in preferences, not
        // only locally, so later reads of isOneClickCVVStoreEnabled return false too.
        if (!formCredit_card_store_security_code) {
            AppSDK.getInstance().getPreferencesManager().setOneClickCVVStoreEnabled(false);
            hideCVVViewCheckBox(creditCardView);
            oneClickCVVStoreEnabled = false;
        }

        L.d("UserDataFragment -> Dotpay change enabled showCreditCardNumber = [" + formCredit_card_store + "]");
        L.d("UserDataFragment -> Dotpay change enabled showSecurityCode = [" + formCredit_card_store_security_code + "]");
        L.d("UserDataFragment -> Available NUMBER " + "  = [" + PaymentManager.getInstance().isOneClickDataAvailable() + "]");
        L.d("UserDataFragment -> Available CVV " + "   = [" + AppSDK.getInstance().getPreferencesManager().isOneClickCVVDataAvailable() + "]");


        String cvvSecurity = AppSDK.getInstance().getPreferencesManager().getCreditStoreSecurityCode();

        Log.d(TAG, "setCreditCardViewLabels: paymentMethodType " + paymentMethodType);
        Log.d(TAG, "setCreditCardViewLabels: oneClickEnabled " + oneClickEnabled);


        boolean oneClickDataAvailable = false;
        // Stored card data counts only for CARD payments with one-click on; for CHANNEL payments
        // oneClickDataAvailable stays false.
        if (oneClickEnabled) {
            switch (paymentMethodType) {
                case CARD:
                    oneClickDataAvailable = PaymentManager.getInstance().isOneClickDataAvailable();
                    break;
            }
        }


        boolean cvvDataAvailable = false;
        // Stored CVV data is looked up only when CVV storing is enabled; otherwise the store-CVV
        // row is hidden.
        if (oneClickCVVStoreEnabled) {
            cvvDataAvailable = AppSDK.getInstance().getPreferencesManager().isOneClickCVVDataAvailable();
        } else {
            hideCVVViewCheckBox(creditCardView);
        }

        L.d("UserDataFragment -> Wyświetlane CheckBox oneClickDataAvailable = [" + oneClickDataAvailable + "]");
        L.d("UserDataFragment -> Wyświetlane CheckBox cvvDataAvailable = [" + cvvDataAvailable + "]");
        L.i("UserDataFragment -> Wyświetlane CreditStoreSecurityCode");
        // With one-click on for a CARD payment, the month, year, number and brand inputs and the
        // store-card section are hidden and the stored card with its masked number is shown; in
        // every other case the pay-again layout is hidden.
        switch (paymentMethodType) {
            case CARD:
                if (oneClickEnabled) {
                    creditCardView.getCredit_card_expiration_date_month_linear().setVisibility(View.GONE);
                    creditCardView.getCredit_card_expiration_date_year_linear().setVisibility(View.GONE);
                    creditCardView.getCredit_card_number_linear().setVisibility(View.GONE);
                    creditCardView.getCredit_card_brand_linear().setVisibility(View.GONE);
                    creditCardView.setCardStoredData(cvvSecurity, paymentMethod);
                    hideStoreCreditCardView(creditCardView);
                    creditCardView.showMaskNumber();
                } else {
                    creditCardView.hidePayAgainLayout();
                }
                break;
            default:
                creditCardView.hidePayAgainLayout();
                break;
        }

        L.d("UserDataFragment wyswietlamy labeli date date " + "  -> oneClickDataAvailable " + oneClickDataAvailable);

        // Pay again is pre-checked only when both stored card data and a stored CVV are available.
        if (oneClickDataAvailable && cvvDataAvailable) {
            L.d("setCreditCardViewLabels - Ustawia ponowną płatność");
            creditCardView.getCredit_card_view_check_box_pay_again().setChecked(true);
        }
        if (cvvSecurity == null || cvvSecurity.isEmpty())
            creditCardView.getCredit_card_security_code_linear().setVisibility(View.VISIBLE);
        // The CVV input is hidden, together with the store-CVV row, when a stored CVV exists, or
        // when stored card data exists while CVV storing is off and CVV is not required; otherwise
        // it is shown. Example: no stored CVV, storing off, stored card present, not required
        // gives GONE.
        if (!cvvDataAvailable
                && (oneClickCVVStoreEnabled || !oneClickDataAvailable || creditCardView.isCCVRequired())) {
            creditCardView.getCredit_card_security_code_linear().setVisibility(View.VISIBLE);
        } else {
            L.d("setCreditCardViewLabels cvvDataAvailable - ukrywanie CVV View");
            creditCardView.getCredit_card_security_code_linear().setVisibility(View.GONE);
            hideCVVViewCheckBox(creditCardView);
        }


        // Without one-click the store-card box is unchecked, and the next step hides both store
        // sections.
        if (!oneClickDataAvailable && !oneClickEnabled) {
            creditCardView.getCredit_card_store_check_box().setChecked(false);
        }

        if (!oneClickEnabled) {
            hideStoreCreditCardView(creditCardView);
            hideCVVViewCheckBox(creditCardView);
        }

        // Stored card info, when present, has the final say on CVV: its isCvvRequired flag sets
        // the required state, the checkbox-change flag and the visibility of the CVV input,
        // overriding the decisions made above.
        if (getCreditCardInfo(paymentModel.getPaymentMethod().getMethodId()) != null) {
            boolean isCvvRequired = getCreditCardInfo(paymentModel.getPaymentMethod().getMethodId()).isCvvRequired();
            creditCardView.setCCVRequired(isCvvRequired);
            creditCardView.setHideCvvNnChackboxChange(!isCvvRequired);
            creditCardView.getcredit_card_security_codeEvVIEW().setVisibility(isCvvRequired ? View.VISIBLE :
                    View.GONE);
        }
        L.d("UserDataFragment -> user enabled oneClickEnabled = [" + oneClickEnabled + "]");
        L.d("UserDataFragment -> user enabled oneClickCVVStoreEnabled = [" + oneClickCVVStoreEnabled + "]");
    }

    /**
     * Each spinner gets its own copy of the field's choices, and the same copy is passed to the
     * selection listener, so both work on one list.
     */
    private void initBaseCardFields(Field field) {
        if (field.getName().equals("credit_card_number")) {
            L.w("setCreditCardViewLabels CREDIT_CARD_NUMBER - wyświetlamy nr karty");
            creditCardView.setCredit_card_numberTv(field.getLabel());
            creditCardView.setCredit_card_numberRegex(field.getRegex());
            creditCardView.setCreditCardNumRequired(Boolean.parseBoolean(field.getRequired()));
        }
        if (field.getName().equals("credit_card_expiration_date_month")) {
            L.w("setCreditCardViewLabels CREDIT_CARD_EXPIRATION_DATE_MONTH - wyświetlamy pale Month");
            creditCardView.setCredit_card_expiration_date_monthTv(field.getLabel());
            ArrayList<Choice> choiceList = new ArrayList<>(field.getChoices());
            creditCardView.setSpinnerExpireMonth(field.getDefaultValue(), creditCardView.getCredit_card_expiration_date_monthSpinner(),
                    choiceList, creditCardView.getOnMonthSelectedListener(choiceList));
            creditCardView.setCredit_card_month_codeRegex(field.getRegex());
            creditCardView.setMonthRequired(Boolean.parseBoolean(field.getRequired()));
        }
        if (field.getName().equals("credit_card_expiration_date_year")) {
            L.w("setCreditCardViewLabels CREDIT_CARD_EXPIRATION_DATE_YEAR - wyświetlamy pale Year");
            creditCardView.setCredit_card_expiration_date_yearTv(field.getLabel());
            ArrayList<Choice> choiceList = new ArrayList<>(field.getChoices());
            creditCardView.setSpinnerExpireYear(field.getDefaultValue(), creditCardView.getCredit_card_expiration_date_yearSpinner(),
                    choiceList, creditCardView.getOnYearSelectedListener(choiceList));
            creditCardView.setCredit_card_year_codeRegex(field.getRegex());
            creditCardView.setYearRequired(Boolean.parseBoolean(field.getRequired()));
        }
        if (field.getName().equals("credit_card_security_code")) {
            L.w("setCreditCardViewLabels CREDIT_CARD_SECURITY_CODE - wyświetlamy cvv   " + field.toString());
            creditCardView.setCredit_card_security_codeTv(field.getLabel());
            creditCardView.setCredit_card_security_code(field.getRegex());
            creditCardView.setCredit_card_security_codeMaxLen(Integer.parseInt(field.getMax_len()));
            // This required flag can still be changed later in setCreditCardViewLabels by the
            // store-CVV default and by stored card info.
            creditCardView.setCCVRequired(Boolean.parseBoolean(field.getRequired()));
        }
        if (field.getName().equals("credit_card_brand")) {
            L.w("setCreditCardViewLabels CREDIT_CARD_BRAND - wyświetlamy rodzaj karty");
            creditCardView.setCredit_card_brandTv(field.getLabel());
            ArrayList<Choice> choiceList = new ArrayList<>(field.getChoices());
            creditCardView.setSpinnerBrand(field.getDefaultValue(), creditCardView.getCredit_card_brandSpinner(),
                    choiceList, creditCardView.getOnBrandSelectedListener(choiceList));
            creditCardView.setCredit_card_brand(field.getRegex());
            creditCardView.setBrandRequired(Boolean.parseBoolean(field.getRequired()));
        }
    }

    /**
     * Hides the store-CVV row and its header together.
     */
    private void hideCVVViewCheckBox(CreditCardView creditCardView) {
        creditCardView.getCredit_card_store_security_code_linear().setVisibility(View.GONE);
        creditCardView.getCredit_card_view_store_cvv_header().setVisibility(View.GONE);
    }

    private void showCvvView(CreditCardView creditCardView) {
        creditCardView.getCredit_card_store_security_code_linear().setVisibility(View.VISIBLE);
        creditCardView.getCredit_card_view_store_cvv_header().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the store-card row and its header together.
     */
    private void hideStoreCreditCardView(CreditCardView creditCardView) {
        creditCardView.getCredit_card_store_check_box_linear().setVisibility(View.GONE);
        creditCardView.getCredit_card_view_store_card_data_header().setVisibility(View.GONE);
    }

    /**
     * Only a field named phone is applied; other fields in the phone form are ignored.
     */
    private void setPhoneViewLabels(Collection<Field> fieldList) {
        for (Field field : fieldList) {
            if (field.getName().equals("phone")) {
                phoneAddressFormView.setPhoneTv(field.getLabel());
                phoneAddressFormView.setPhoneRegex(field.getRegex());
                phoneAddressFormView.setPhoneMaxLen(Integer.parseInt(field.getMax_len()));
                phoneAddressFormView.setPhoneRequired(Boolean.parseBoolean(field.getRequired()));
            }
        }
    }

    /**
     * The bylaw description is HTML rendered with Html.fromHtml and made clickable through
     * LinkMovementMethod, while the personal_data description is set as plain text; the Field
     * objects go to the view for the checkbox setup.
     */
    private void setAgreementViewLabels(Collection<Field> fieldList) {
        for (Field field : fieldList) {
            if (field.getName().equals("bylaw")) {
                agreementFormView.setRegulationTv(field.getLabel());
                agreementFormView.getRegulationDescripTv().setMovementMethod(LinkMovementMethod.getInstance());
                String htmlAsString = field.getDescription_html();
                agreementFormView.getRegulationDescripTv().setText(Html.fromHtml(htmlAsString));
                agreementFormView.setRegulationCheck(field);
            }
            if (field.getName().equals("personal_data")) {
                agreementFormView.setPersonalDataTv(field.getLabel());
                agreementFormView.setAcceptPersonalDescripTv(field.getDescription_text());
                agreementFormView.setPersonalDataCheck(field);
            }
        }
    }

    /**
     * The channel's warranty flag is checked for every field: when offered, each field overwrites
     * the warranty header and description, so the last field wins; when not offered, the block
     * becomes INVISIBLE and still takes up layout space.
     */
    private void setWarrantyViewLabels(Collection<Field> fieldList) {
        for (Field field : fieldList) {
            if (paymentModel.getLastSelectedChannel().getWarranty_available()) {
                agreementFormView.getWarrantyRelativeLayout().setVisibility(View.VISIBLE);
                agreementFormView.getWarrantyHeaderTv().setText(field.getLabel());
                agreementFormView.getWarrantyDescriptTv().setText(Html.fromHtml(field.getDescription_html()));
                agreementFormView.setWarrantyCheck(field);
            } else {
                agreementFormView.getWarrantyRelativeLayout().setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Voucher number and value each get hint, regex, length and required flag; the value field
     * also gets the keyboard Done action.
     */
    private void setUkashViewLabels(Collection<Field> fieldList) {
        for (Field field : fieldList) {
            if (field.getName().equals("voucher_number")) {
                ukashFormView.setVoucherNumberHint(field.getLabel());
                ukashFormView.setVoucherNumberRegex(field.getRegex());
                ukashFormView.setVoucherNumberMaxLen(Integer.parseInt(field.getMax_len()));
                ukashFormView.setVoucherNumbRequired(Boolean.parseBoolean(field.getRequired()));
            }
            if (field.getName().equals("voucher_value")) {
                ukashFormView.setVoucherValueHint(field.getLabel());
                ukashFormView.setVoucherValueRegex(field.getRegex());
                ukashFormView.setVoucherValueMaxLen(Integer.parseInt(field.getMax_len()));
                ukashFormView.setVoucherValueRequired(Boolean.parseBoolean(field.getRequired()));
                ukashFormView.setvoucherValueKeyboardDone();
            }
        }
    }

    /**
     * Clears and refills senderInformation from each form the channel lists, counts the forms that
     * fail, and returns true only when none failed. Every listed form is checked even after a
     * failure, and an empty list of form names returns true.
     */
    private boolean checkAllRequiredData() {
        senderInformation.clear();
        int howManyFailed = 0;
        L.i("UserDataFragment.checkAllRequiredData() ");
        List<PaymentForm> formList = new ArrayList<>();
        for (String item : paymentModel.getLastSelectedChannel().getForm_names()) {
            formList.add(PaymentForm.getStatusByName(item));
        }
        for (PaymentForm paymentForm : formList) {
            switch (paymentForm) {
                case personal_data:
                    if (personalDataFormView.isAllRequiredData()) {
                        senderInformation.put("firstname", personalDataFormView.getName());
                        senderInformation.put("lastname", personalDataFormView.getSurname());
                        senderInformation.put("email", personalDataFormView.getEmail());
                    } else
                        howManyFailed++;
                    break;
                case ukash:
                    if (ukashFormView.isAllRequiredData()) {
                        senderInformation.put("voucher_value", ukashFormView.getVoucherValue());
                        senderInformation.put("voucher_number", ukashFormView.getVoucherNumb());
                    } else
                        howManyFailed++;
                    break;
                case agreement:
                    // bylaw and personal_data take the values from the view's getters; warranty is
                    // sent as 1 only when the channel offers it and the box is checked, otherwise
                    // the key is absent.
                    if (agreementFormView.isAllRequiredData()) {
                        senderInformation.put("bylaw", agreementFormView.isBylaw());
                        senderInformation.put("personal_data", agreementFormView.isPersonalData());
                        if (paymentModel.getLastSelectedChannel().getWarranty_available() && agreementFormView.isWarranty()) {
                            senderInformation.put("warranty", Integer.toString(1));
                        }
                    } else
                        howManyFailed++;
                    break;
                case phone:
                    // phone and address both validate the whole phoneAddressFormView, so a
                    // required address field can fail the phone form too.
                    if (phoneAddressFormView.isAllRequiredData()) {
                        senderInformation.put("phone", phoneAddressFormView.getPhone());
                    } else
                        howManyFailed++;
                    break;
                case address:
                    if (phoneAddressFormView.isAllRequiredData()) {
                        senderInformation.put("street", phoneAddressFormView.getStreet());
                        senderInformation.put("street_n1", phoneAddressFormView.getBuildingNum());
                        senderInformation.put("street_n2", phoneAddressFormView.getFlatNum());
                        senderInformation.put("city", phoneAddressFormView.getCity());
                        senderInformation.put("postcode", phoneAddressFormView.getPostalCode());
                        senderInformation.put("country", phoneAddressFormView.getCountry());
                    } else
                        howManyFailed++;
                    break;
                case credit_card:
                    for (Map.Entry<String, String> entry : senderInformation.entrySet()) {
                        L.w("key before :" + entry.getKey() + " value : " + entry.getValue());
                    }

                    if (creditCardView.isAllRequiredData()) {
                        L.i("UserDataFragment.checkAllRequiredData()  Pay again = " +
                                "" + creditCardView.getCredit_card_view_check_box_pay_again().isChecked());


                        // An unchecked pay-again box means a new card: number, CVV and store flags
                        // are always sent, expiry and brand only when non-empty, and
                        // credit_card_id is removed from both this map and the model's additional
                        // information so the new card is not mixed with a stored one.
                        if (!creditCardView.getCredit_card_view_check_box_pay_again().isChecked()) {
                            // paying with a new card
                            L.i("senderInformation płatnośc nowa karta" + "   = brak credit card id ");
                            senderInformation.put("credit_card_number", creditCardView.getCredit_card_number());
                            L.i("senderInformation CREDIT_CARD_NUMBER set");

                            if (creditCardView.getCredit_card_expiration_date_month() != null &&
                                    !creditCardView.getCredit_card_expiration_date_month().equalsIgnoreCase(""))
                                senderInformation.put("credit_card_expiration_date_month",
                                        creditCardView.getCredit_card_expiration_date_month());
                            if (creditCardView.getCredit_card_expiration_date_year() != null &&
                                    !creditCardView.getCredit_card_expiration_date_year().equalsIgnoreCase(""))
                                senderInformation.put("credit_card_expiration_date_year",
                                        creditCardView.getCredit_card_expiration_date_year());

                            senderInformation.put("credit_card_security_code", creditCardView.getCredit_card_security_codeEv());

                            if (creditCardView.getCredit_card_brand() != null &&
                                    !creditCardView.getCredit_card_brand().equalsIgnoreCase(""))
                                senderInformation.put("credit_card_brand", creditCardView.getCredit_card_brand());

                            senderInformation.put("credit_card_store", creditCardView.isCreditCardStore());

                            senderInformation.put("credit_card_store_security_code", creditCardView.isStoreCvv());
                            L.i("senderInformation CREDIT_CARD_STORE_SECURITY_CODE_CHECKBOX =  " + creditCardView.isStoreCvv());
                            senderInformation.put("credit_card_store", creditCardView.isCreditCardStore());
                            senderInformation.remove("credit_card_id");

                            AppSDK.getInstance().getDataManager().getPaymentModel().getAdditionalInformation().remove("credit_card_id");
                            L.i("senderInformation" + " CREDIT_CARD_STORE_CHECKBOX =  " + creditCardView.isCreditCardStore());
                        } else {
                            // Pay again: marks the next payment as done in the model and sends the
                            // stored card id. The CVV comes from preferences when one is stored
                            // and CVV storing is enabled, otherwise from the input field;
                            // credit_card_store_security_code is sent either way.
                            L.i("senderInformation płatnośc tą sama kartą" + "  = ustwiamy credit card id ");
                            AppSDK.getInstance().getDataManager().getPaymentModel().setIsNextPaymentDone(true);
                            String creditCardId = paymentModel.getCredit_cardInfo().getCreditCardId();
                            senderInformation.put("credit_card_id", creditCardId);
                            String cVV = AppSDK.getInstance().getPreferencesManager().getCreditStoreSecurityCode();
                            L.d("checkAllRequiredData cVV read");
                            if (cVV != null &&
                                    !cVV.equals("") &&
                                    AppSDK.getInstance().getPreferencesManager().isOneClickCVVStoreEnabled()) {

                                senderInformation.put("credit_card_store_security_code", creditCardView.isStoreCvv());
                                //we are using cvv from preferences
                                senderInformation.put("credit_card_security_code", cVV);
                                L.i("senderInformation CREDIT_CARD_STORE_SECURITY_CODE_CHECKBOX =  " + creditCardView.isStoreCvv());
                                L.i("senderInformation CREDIT_CARD_SECURITY_CODE set");
                            } else {
                                senderInformation.put("credit_card_store_security_code", creditCardView.isStoreCvv());
                                //we are using cvv from view
                                senderInformation.put("credit_card_security_code", creditCardView.getCredit_card_security_codeEv());
                                L.i("senderInformation CREDIT_CARD_STORE_SECURITY_CODE_CHECKBOX =  " + creditCardView.isStoreCvv());
                                L.i("senderInformation CREDIT_CARD_SECURITY_CODE set");
                            }

                        }
                        // Both card paths add the customer id and record in the model whether the
                        // same card was used.
                        senderInformation.put("credit_card_customer_id", paymentModel.getCredit_card_customer_id());
                        paymentModel.setThis_same_card_payment(creditCardView.getCredit_card_view_check_box_pay_again().isChecked());
                    } else {
                        howManyFailed++;
                    }
                    break;
            }
        }
        return howManyFailed == 0;
    }

    /**
     * Hands the current senderInformation to the presenter and saves without validating, so it
     * relies on checkAllRequiredData having filled the map first.
     */
    public void allRequiredDataCorrect() {
        if (senderInformation != null) {
            presenter.initSenderInformation(senderInformation);
            presenter.saveTransaction(getActivity());
        }
    }

    /**
     * Overloads Fragment.getString(int); the PaymentDetails argument selects this version. The
     * rate is cut to its first seven characters and the fixed suffix PLN is appended with no
     * separator, so a short rate such as 4.3 becomes 4.3PLN.
     */
    private String getString(PaymentDetails paymentDetails) {
        String exchange = paymentDetails.getExchange_rate();
        StringBuffer stringBuffer = new StringBuffer();
        char[] characters = exchange.toCharArray();

        // keep at most the first 7 characters of the rate
        for (int i = 0; i < 7 && i < characters.length; i++) {
            stringBuffer.append(characters[i]);
        }
        stringBuffer.append("PLN");
        return stringBuffer.toString();
    }

    /**
     * Runs from determineView, from every edit through DotPayTextWatcher, and from the card view
     * through EmptyFieldsEvent.
     */
    @Override
    public void checkForEmptyFields() {
        setButtonState(verifyViewsState());
    }

    /**
     * Collects one result per visible form view; views that are hidden or gone are skipped, and
     * agreementFormView is never consulted.
     */
    private List<Boolean> verifyViewsState() {
        List<Boolean> list = new ArrayList<>();
        if (personalDataFormView.getVisibility() == View.VISIBLE)
            list.add(personalDataFormView.checkFieldsForEmptyValues());

        if (phoneAddressFormView.getVisibility() == View.VISIBLE)
            list.add(phoneAddressFormView.checkFieldsForEmptyValues());

        if (ukashFormView.getVisibility() == View.VISIBLE)
            list.add(ukashFormView.checkFieldsForEmptyValues());

        if (creditCardView.getVisibility() == View.VISIBLE)
            list.add(creditCardView.checkFieldsForEmptyValues());

        return list;
    }

    /**
     * Enables the button only when every collected value is true; an empty list, when no form is
     * visible, enables it. Example: [true, false] has one of two true, so the button is disabled.
     */
    private void setButtonState(List<Boolean> booleanList) {
        Boolean[] tabOfBool = booleanList.toArray(new Boolean[booleanList.size()]);
        int howMuchTrue = 0;
        for (int i = 0; i < tabOfBool.length; i++) {
            if (tabOfBool[i]) {
                howMuchTrue++;
            }
        }
        if (howMuchTrue == tabOfBool.length)
            button.setEnabled(true);
        else
            button.setEnabled(false);
    }

    /**
     * Lets the presenter set the button state directly; the next edit recomputes it through
     * checkForEmptyFields.
     */
    @Override
    public void setButtonEnabled(boolean enabled) {
        button.setEnabled(enabled);
    }

    /**
     * Showing creates a new indeterminate dialog titled with the Masterpass string; hiding
     * dismisses the dialog created last and does nothing if none was shown.
     */
    @Override
    public void showProgressDialog(boolean isVisible) {
        if (!isVisible) {
            if (progress != null) {
                progress.dismiss();
            }
        } else {
            progress = ProgressDialog.show(getActivity(), getString(R.string.dpsdk_masterpass),
                    getString(R.string.dpsdk_loader), true);
        }
    }

    /**
     * When visible, shows the card row with the given text, and a tap opens the chooser with the
     * list passed in this call; hiding also clears the text.
     */
    @Override
    public void showCreditCardForm(boolean isVisible, String text, final List<CreditCard> creditCards) {
        if (isVisible) {
            masterpassCreditCardForm.setVisibility(View.VISIBLE);
            masterpassCreditCardTV.setText(text);
            masterpassCreditCardForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startMasterpassCreditCardChooser(creditCards);
                }
            });
        } else {
            masterpassCreditCardForm.setVisibility(View.GONE);
            masterpassCreditCardTV.setText("");
        }
    }

    /**
     * Implemented by the host, as onAttach requires; called after the channel listener has copied
     * the form input into the payment model.
     */
    public interface OnChannelClickedListener {
        public void onChannelClicked();
    }

    /**
     * Non-static inner class, so it can call the fragment's checkForEmptyFields.
     */
    public class DotPayTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Re-runs the empty-field check after each edit; the other two TextWatcher methods do
         * nothing.
         */
        @Override
        public void afterTextChanged(Editable s) {
            checkForEmptyFields();
        }
    }

}
