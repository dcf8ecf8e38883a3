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
    private PaymentMethod paymentMethod;
    private PaymentInstructionResult paymentInstructionResult;
    private String description;
    private String recipientId;
    private String language;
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

    public String getDescription() {
        return description;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getLanguage() {
        return language;
    }

    public String getCredit_card_customer_id() {
        return creditCardCustomerId;
    }

    public void setRecipientName(String value) {
        recipientName = value;
    }

    public void setRecipientLatName(String value) {
        recipientLastName = value;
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
