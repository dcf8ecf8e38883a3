// Stand-in for the pl.syvelia Dotpay payment SDK's Field, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.model.Json;

public class Field {
    private String name;
    private String label;
    private String max_len;
    private String regex;
    private String required;
    private String type;
    private String defaultValue;
    private String description_html;
    private String description_text;
    private java.util.List<Choice> choices = new java.util.ArrayList<>();

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getMax_len() {
        return max_len;
    }

    public String getRegex() {
        return regex;
    }

    public String getRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDescription_html() {
        return description_html;
    }

    public String getDescription_text() {
        return description_text;
    }

    public java.util.List<Choice> getChoices() {
        return choices;
    }
}
