// Stand-in for the pl.syvelia Dotpay payment SDK's PaymentModel, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.syvelia.paymentsmobile.dotpay.model.Json.Channel;
import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;
import pl.syvelia.paymentsmobile.dotpay.model.Json.Form;
import pl.syvelia.paymentsmobile.dotpay.model.Json.PaymentInstructionResult;

/** State of the payment being filled in on the SDK screens. */
public class PaymentModel {
    private final List<Channel> channels = new ArrayList<>();
    private final List<Form> forms = new ArrayList<>();
    private final Map<String, String> additionalInformation = new HashMap<>();
    private Channel lastSelectedChannel;
    private CreditCardInfo creditCardInfo;
    private final PaymentMethod paymentMethod = new PaymentMethod();
    private final PaymentInformation paymentInformation;
    private final String language;
    private PaymentInstructionResult paymentInstructionResult;
    private String creditCardCustomerId;
    private String recipientName;
    private String recipientLastName;
    private String recipientEmail;
    private String phone;
    private String street;
    private String buildingNum;
    private String flatNum;
    private String city;
    private String postalCode;
    private String country;
    private String voucherNumb;
    private String voucherValue;
    private String visaCheckoutCallId;
    private boolean nextPaymentDone;
    private boolean thisSameCardPayment;

    /** The payment the app asked for, with the payer data it gave. */
    public PaymentModel(PaymentInformation paymentInformation, String language) {
        this.paymentInformation = paymentInformation;
        this.language = language;
        recipientName = paymentInformation.getSenderInformation().get("firstname");
        recipientLastName = paymentInformation.getSenderInformation().get("lastname");
        recipientEmail = paymentInformation.getSenderInformation().get("email");
    }

    public PaymentInformation getPaymentInformation() {
        return paymentInformation;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public List<Form> getForms() {
        return forms;
    }

    public Map<String, String> getAdditionalInformation() {
        return additionalInformation;
    }

    public Channel getLastSelectedChannel() {
        return lastSelectedChannel;
    }

    public void setLast_selected_channel(Channel channel) {
        lastSelectedChannel = channel;
    }

    public CreditCardInfo getCredit_cardInfo() {
        return creditCardInfo;
    }

    public void setCredit_cardInfo(CreditCardInfo info) {
        creditCardInfo = info;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public PaymentInstructionResult getPaymentInstructionResult() {
        return paymentInstructionResult;
    }

    public void setPaymentInstructionResult(PaymentInstructionResult result) {
        paymentInstructionResult = result;
    }

    public String getDescription() {
        return paymentInformation.getDescription();
    }

    public String getRecipientId() {
        return paymentInformation.getMerchantId();
    }

    public String getLanguage() {
        return language;
    }

    public String getCredit_card_customer_id() {
        return creditCardCustomerId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String value) {
        recipientName = value;
    }

    public String getRecipientLatName() {
        return recipientLastName;
    }

    public void setRecipientLatName(String value) {
        recipientLastName = value;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public void setRecipientEmail(String value) {
        recipientEmail = value;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public void setStreet(String value) {
        street = value;
    }

    public void setBuildingNum(String value) {
        buildingNum = value;
    }

    public void setFlatNum(String value) {
        flatNum = value;
    }

    public void setCity(String value) {
        city = value;
    }

    public void setPostalCode(String value) {
        postalCode = value;
    }

    public void setCountry(String value) {
        country = value;
    }

    public void setVoucherNumb(String value) {
        voucherNumb = value;
    }

    public void setVoucherValue(String value) {
        voucherValue = value;
    }

    public void setVisaCheckoutCallId(String value) {
        visaCheckoutCallId = value;
    }

    public void setIsNextPaymentDone(boolean value) {
        nextPaymentDone = value;
    }

    public void setThis_same_card_payment(boolean value) {
        thisSameCardPayment = value;
    }
}
