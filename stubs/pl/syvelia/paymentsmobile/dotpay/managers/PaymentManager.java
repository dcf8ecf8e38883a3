// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentManager, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import android.content.Context;
import android.content.Intent;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pl.syvelia.paymentsmobile.dotpay.AppSDK;
import pl.syvelia.paymentsmobile.dotpay.activity.PaymentActivity;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentEndedEventArgs;
import pl.syvelia.paymentsmobile.dotpay.events.PaymentManagerCallback;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentInstructionResult;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentResult;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentInformation;
import pl.syvelia.paymentsmobile.dotpay.model.PaymentModel;
import pl.syvelia.paymentsmobile.dotpay.model.ProcessResult;

/**
 * Entry point of a Dotpay payment. initialize opens the SDK's screens (PaymentActivity) on the
 * payment the app gave; the channels and their forms come from channels.json beside this class.
 * There is no payment service: when the screens close the app hears that the payment was not
 * made. Only a test may make one succeed, through setPaymentMadeForTest.
 */
public class PaymentManager {

    public static final String STATUS_NOT_PAID = "rejected";
    public static final String STATUS_PAID = "completed";

    private static final PaymentManager INSTANCE = new PaymentManager();
    private static final ObjectMapper JSON = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    private static boolean sPaymentMadeForTest;

    private PaymentManagerCallback mPaymentManagerCallback;
    private String mApplicationVersion;
    private String mApplicationLanguage;
    private PaymentInformation mLastPaymentInformation;

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: true makes the next payments report success. */
    public static void setPaymentMadeForTest(boolean paymentMade) {
        sPaymentMadeForTest = paymentMade;
    }

    public void setApplicationVersion(String applicationVersion) {
        mApplicationVersion = applicationVersion;
    }

    public String getApplicationVersion() {
        return mApplicationVersion;
    }

    public void setApplicationLanguage(String applicationLanguage) {
        mApplicationLanguage = applicationLanguage;
    }

    public String getApplicationLanguage() {
        return mApplicationLanguage;
    }

    public void setPaymentManagerCallback(PaymentManagerCallback paymentManagerCallback) {
        mPaymentManagerCallback = paymentManagerCallback;
    }

    public PaymentInformation getLastPaymentInformation() {
        return mLastPaymentInformation;
    }

    public void initialize(Context context, PaymentInformation paymentInformation) {
        mLastPaymentInformation = paymentInformation;
        PaymentModel model = new PaymentModel(paymentInformation, mApplicationLanguage);
        model.getForms().addAll(read("forms", Form.class));
        AppSDK.getInstance().getDataManager().setPaymentModel(model);
        context.startActivity(new Intent(context, PaymentActivity.class));
    }

    /** The status a status check finds: nothing is paid, unless a test said so. */
    public static String paymentStatus() {
        return sPaymentMadeForTest ? STATUS_PAID : STATUS_NOT_PAID;
    }

    /** Tells the app's callback how the payment screens ended. */
    public void paymentEnded(ProcessResult processResult) {
        PaymentManagerCallback callback = mPaymentManagerCallback;
        if (callback == null) {
            return;
        }
        if (sPaymentMadeForTest) {
            callback.onPaymentSuccess(new PaymentEndedEventArgs(new PaymentResult(STATUS_PAID), new ProcessResult("OK", null)));
        } else {
            callback.onPaymentFailure(new PaymentEndedEventArgs(new PaymentResult(STATUS_NOT_PAID), processResult));
        }
    }

    /** A registered transfer's instructions: the account, and the amount and title of the payment. */
    public PaymentInstructionResult transferInstruction(PaymentModel model) {
        PaymentInformation information = model.getPaymentInformation();
        JsonNode transfer = data().path("transfer");
        ObjectNode instruction = JSON.createObjectNode();
        instruction.putArray("instructionResources").addObject().put("mime_type", "text/html");
        ObjectNode step = instruction.putArray("instruction").addObject().put("text", transfer.path("text").asText());
        ArrayNode params = step.putArray("params");
        params.addObject().put("name", "account").put("value", transfer.path("account").asText());
        params.addObject().put("name", "amount").put("value", amount(information) + " " + information.getCurrency());
        params.addObject().put("name", "title").put("value", information.getDescription());
        instruction.putObject("operation").put("number", information.getControl());
        return JSON.convertValue(JSON.createObjectNode().set("paymentInstruction", instruction), PaymentInstructionResult.class);
    }

    public static String amount(PaymentInformation information) {
        return BigDecimal.valueOf(information.getAmount()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The channels offered for the payment; Visa Checkout's subtotal is the payment's amount. */
    public List<Channel> getChannels() {
        return read("channels", Channel.class);
    }

    public List<Channel> getChannels(int[] channelIds) {
        List<Channel> channels = new ArrayList<>();
        for (Channel channel : getChannels()) {
            for (int id : channelIds) {
                if (channel.getId() == id) {
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    public List<Channel> getListOfFavoriteChannels() {
        return new ArrayList<>();
    }

    public MasterpassPaymentCallback getMasterpassPaymentCallback() {
        return null;
    }

    public boolean isOneClickEnabled() {
        return false;
    }

    public boolean isOneClickDataAvailable() {
        return false;
    }

    public void setupPaymentModelWithProperCreditCardCustomerId() {
    }

    public void setupPaymentModelWithProperCreditCardCustomerId(String methodId) {
    }

    private JsonNode data() {
        try (InputStream in = PaymentManager.class.getResourceAsStream("channels.json")) {
            JsonNode data = JSON.readTree(in);
            for (JsonNode channel : data.path("channels")) {
                if (channel.has("config")) {
                    ((ObjectNode) channel.path("config").path("data")).put("vco_subtotal", amount(mLastPaymentInformation))
                            .put("vco_currency", mLastPaymentInformation.getCurrency());
                }
            }
            // card expiry years: this year and the next ten
            for (JsonNode form : data.path("forms")) {
                for (JsonNode field : form.path("fields")) {
                    if (field.path("name").asText().equals("credit_card_expiration_date_year")) {
                        for (int year = Calendar.getInstance().get(Calendar.YEAR), last = year + 10; year <= last; year++) {
                            ((ObjectNode) field).withArray("choices").addObject().put("value", "" + year).put("label", "" + year);
                        }
                    }
                }
            }
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> List<T> read(String name, Class<T> type) {
        return JSON.convertValue(data().path(name), JSON.getTypeFactory().constructCollectionType(List.class, type));
    }

    public interface MasterpassPaymentCallback {
        void onPaymentShouldAuthorizeUser();
    }
}
