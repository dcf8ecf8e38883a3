// Stand-in for the pl.syvelia Dotpay payment SDK's ChannelConfigData, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model;

public class ChannelConfigData {
    private String vco_api_key;
    private String vco_external_client_id;
    private String vco_display_name;
    private String vco_subtotal;
    private String vco_currency;

    public String getVco_api_key() {
        return vco_api_key;
    }

    public String getVco_external_client_id() {
        return vco_external_client_id;
    }

    public String getVco_display_name() {
        return vco_display_name;
    }

    public String getVco_subtotal() {
        return vco_subtotal;
    }

    public String getVco_currency() {
        return vco_currency;
    }
}
