// Stand-in for the pl.syvelia Dotpay payment SDK's MasterpassCardManagerFragment, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.fragment.masterpass;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import pl.syvelia.paymentsmobile.dotpay.model.masterpass.CreditCard;

public class MasterpassCardManagerFragment extends Fragment {
    public static MasterpassCardManagerFragment newInstance(ArrayList<CreditCard> creditCards) {
        return new MasterpassCardManagerFragment();
    }
}
