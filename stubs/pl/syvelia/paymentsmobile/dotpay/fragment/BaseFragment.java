// Stand-in for the pl.syvelia Dotpay payment SDK's BaseFragment, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
