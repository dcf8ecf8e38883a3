// Stand-in for the com.pelvinex (Visa) checkout library's obfuscated class r (message passing from CheckoutWebViewActivity), which no Maven package serves. Only
// the members the app's code calls; it launches no checkout and makes no payment.
package com.pelvinex.checkout;

/** Receives the checkout page's messages; with no checkout service there is nobody to tell. */
final class r {
    private r() {
    }

    static void ˊ(String message, Object sender) {
    }
}
