// Stand-in for the pl.syvelia Dotpay payment SDK's DBHelper, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.managers;

import java.sql.SQLException;

import pl.syvelia.paymentsmobile.dotpay.model.Json.CreditCardInfo;

/** The stand-in keeps no saved cards. */
public class DBHelper {
    public CreditCardInfo getCreditCardInfo(String methodId) throws SQLException {
        return null;
    }
}
