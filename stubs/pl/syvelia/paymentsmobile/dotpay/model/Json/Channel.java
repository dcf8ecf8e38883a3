// Stand-in for the pl.syvelia Dotpay payment SDK's Channel, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    public int id;
    private String name;
    private String logo;
    private ChannelConfig config;
    private List<String> form_names = new ArrayList<>();
    private boolean warranty_available;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public ChannelConfig getConfig() {
        return config;
    }

    public List<String> getForm_names() {
        return form_names;
    }

    public boolean getWarranty_available() {
        return warranty_available;
    }
}
