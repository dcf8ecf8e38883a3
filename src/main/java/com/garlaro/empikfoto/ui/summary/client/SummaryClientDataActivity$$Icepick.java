/*
 * Icepick state bundler for SummaryClientDataActivity. save writes the base class's entries first,
 * then the client data and error flag, into the saved-instance Bundle. restore reads these two
 * fields back and then delegates to the base class. Keys are namespaced by the helper's class-name
 * prefix, so they cannot clash with other bundlers' keys.
 */
package com.garlaro.empikfoto.ui.summary.client;

import android.os.Bundle;

import com.garlaro.empikfoto.ui.summary.BaseSummaryDataActivity$$Icepick;
import com.garlaro.empikfoto.ui.summary.model.ClientData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class SummaryClientDataActivity$$Icepick<T extends SummaryClientDataActivity>
        extends BaseSummaryDataActivity$$Icepick<T> {

    private static final Map<String, Bundler<?>>
            BUNDLERS = new HashMap<>();

    private static final Injector.Helper H =
            new Injector.Helper(
                    "com.garlaro.empikfoto.ui.summary.client.SummaryClientDataActivity$$Icepick.",
                    BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A first launch has no saved state, so the method returns early and the base class
        // restore is skipped as well.
        if (state == null) return;
        target.mClientData = (ClientData) H.getParcelable(state, "mClientData");
        target.mErrorOccurred = H.getBoxedBoolean(state, "mErrorOccurred");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        H.putParcelable(state, "mClientData", target.mClientData);
        H.putBoxedBoolean(state, "mErrorOccurred", target.mErrorOccurred);
    }
}
