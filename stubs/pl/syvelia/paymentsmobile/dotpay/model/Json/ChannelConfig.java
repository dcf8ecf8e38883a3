// Stand-in for the pl.syvelia Dotpay payment SDK's ChannelConfig, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import pl.syvelia.paymentsmobile.dotpay.model.ChannelConfigData;

public class ChannelConfig {
    private String type;
    private ChannelConfigData data;

    public String getType() {
        return type;
    }

    public ChannelConfigData getData() {
        return data;
    }
}
