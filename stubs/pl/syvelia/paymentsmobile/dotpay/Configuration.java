// Stand-in for the pl.syvelia Dotpay payment SDK's Configuration, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay;

/** Colour resources the SDK screens use; the app sets the toolbar ones before a payment. */
public final class Configuration {
    private static int sToolBarBackgroundColor = android.R.color.black;
    private static int sToolBarTitleTextColor = android.R.color.white;

    private Configuration() {
    }

    public static void setToolBarBackgroundColor(int colorRes) {
        sToolBarBackgroundColor = colorRes;
    }

    public static void setToolBarTitleTextColor(int colorRes) {
        sToolBarTitleTextColor = colorRes;
    }

    public static int getButtonTitleTextColor() {
        return sToolBarTitleTextColor;
    }

    public static int getButtonBackgroundColorResource() {
        return sToolBarBackgroundColor;
    }

    public static int getPaymentAmountTextColor() {
        return android.R.color.black;
    }

    public static int getPaymentDescriptionTextColor() {
        return android.R.color.black;
    }

    public static int getPaymentReceiverTextColor() {
        return android.R.color.black;
    }

    public static int getPaymentInfoBackgroundColor() {
        return android.R.color.white;
    }
}
