// Stand-in for the pl.syvelia Dotpay payment SDK's AnimationHelper, which no Maven package serves. Only the
// members the app's code calls; no payment is ever made (see PaymentManager).
package pl.syvelia.paymentsmobile.dotpay.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class AnimationHelper {
    public enum AnimationDirection {
        RIGHT_LEFT, LEFT_RIGHT
    }

    private AnimationHelper() {
    }

    public static void startAnimatedFragment(FragmentActivity activity, int containerId, Fragment fragment, boolean addToBackStack) {
        androidx.fragment.app.FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void startAnimatedActivity(Activity activity, AnimationDirection direction) {
    }
}
