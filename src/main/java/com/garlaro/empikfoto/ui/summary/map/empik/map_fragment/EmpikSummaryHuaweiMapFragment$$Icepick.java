/*
 * Saves the fragment's two state fields, the displayed point list and the last clicked point, into
 * a Bundle and reads them back through Icepick's helper, so both survive fragment recreation.
 */
package com.garlaro.empikfoto.ui.summary.map.empik.map_fragment;

import android.os.Bundle;

import com.garlaro.empikfoto.domain.model.EmpikCollectionPointData;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class EmpikSummaryHuaweiMapFragment$$Icepick<T extends EmpikSummaryHuaweiMapFragment> extends Injector.Object<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final Injector.Helper H = new Injector.Helper(
            "com.garlaro.empikfoto.ui.summary.map.empik.map_fragment.EmpikSummaryHuaweiMapFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle bundle) {
        // A null bundle means there is no saved state, so the fields keep whatever create() set.
        if (bundle == null) {
            return;
        }
        target.mTemporaryList = H.getParcelableArrayList(bundle, "mTemporaryList");
        target.mLastTimeClickedEmpikPoint = (EmpikCollectionPointData) H.getParcelable(bundle, "mLastTimeClickedEmpikPoint");
        super.restore(target, bundle);
    }

    @Override
    public void save(T target, Bundle state) {
        // Superclass fields are written first, while restore hands off to the superclass last;
        // both sides use the same keys.
        super.save(target, state);
        H.putParcelableArrayList(state, "mTemporaryList", target.mTemporaryList);
        H.putParcelable(state, "mLastTimeClickedEmpikPoint", target.mLastTimeClickedEmpikPoint);
    }
}
