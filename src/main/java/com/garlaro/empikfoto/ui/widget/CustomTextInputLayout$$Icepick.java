/*
 * Saves and restores the @State field mText of a CustomTextInputLayout through an Icepick Bundle.
 * save stores the superclass state in the bundle first and then adds the text under the key
 * "mText". restore reads the text back and hands the stored superclass state on to the super
 * restore.
 */
package com.garlaro.empikfoto.ui.widget;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class CustomTextInputLayout$$Icepick<T extends CustomTextInputLayout>
        extends Injector.View<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final Injector.Helper H =
            new Injector.Helper("com.garlaro.empikfoto.ui.widget.CustomTextInputLayout$$Icepick.",
                    BUNDLERS);

    @Override
    public Parcelable restore(T target, Parcelable state) {
        Bundle bundle = (Bundle) state;
        target.mText = H.getString(bundle, "mText");
        return super.restore(target, H.getParent(bundle));
    }

    @Override
    public Parcelable save(T target, Parcelable state) {
        // The parent state is stored before mText is added because restore takes it back out of
        // the same bundle with getParent.
        Bundle bundle = H.putParent(super.save(target, state));
        H.putString(bundle, "mText", target.mText);
        return bundle;
    }
}
