// Stand-in for the pl.syvelia Dotpay payment SDK's OnClipboardListener, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.events;

public interface OnClipboardListener {
    void onSelectClipboardIcon(String userInput);
}
