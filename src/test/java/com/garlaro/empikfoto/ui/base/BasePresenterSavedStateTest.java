/*
 * Checks that a presenter's field marked with Icepick's State annotation survives a save and a
 * re-create. The test wires Bridge to Icepick's save and restore calls, sets the field on a
 * created presenter, saves it into a Bundle, then creates a second presenter from that Bundle and
 * compares the two values. The nested injector class does the per-field work Icepick looks up for
 * the presenter class, so the test depends on that class being found and on its save and restore
 * using the same keys.
 */
package com.garlaro.empikfoto.ui.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;

import icepick.Bundler;
import icepick.Icepick;
import icepick.Injector;
import icepick.State;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A presenter's @State field is saved and restored by BasePresenter through Bridge and Icepick. The
 * presenter and its $$Icepick class are test-only, in the form of the app's checked-in ones.
 */
// EmpikApplication is not in the compile yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasePresenterSavedStateTest {

    /**
     * A bare presenter with one saved field, so the only state that travels is what the injector
     * below writes and reads.
     */
    public static class NotePresenter extends BasePresenter<Object> {
        @State String mNote;
    }

    /**
     * Icepick finds this class by the presenter's binary name plus $$Icepick, so its nesting
     * inside the test class and its exact name must stay as they are.
     */
    public static class NotePresenter$$Icepick<T extends NotePresenter> extends Injector.Object<T> {
        private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
        /**
         * The helper combines each key it is given with this prefix, so save and restore must both
         * go through H for the keys to match.
         */
        private static final Injector.Helper H = new Injector.Helper(
                "com.garlaro.empikfoto.ui.base.BasePresenterSavedStateTest$NotePresenter$$Icepick.", BUNDLERS);

        @Override public void restore(T target, Bundle state) {
            // A null Bundle means there is nothing to restore, so the field keeps its default and
            // the parent injector is not called.
            if (state == null) {
                return;
            }
            target.mNote = H.getString(state, "mNote");
            super.restore(target, state);
        }

        @Override public void save(T target, Bundle state) {
            super.save(target, state);
            H.putString(state, "mNote", target.mNote);
        }
    }

    @Test
    public void recreatedPresenterGetsItsStateFieldBack() {
        // Joined as EmpikApplication.initBridge joins them.
        Bridge.initialize(RuntimeEnvironment.getApplication(), new SavedStateHandler() {
            @Override
            public void saveInstanceState(Object target, Bundle state) {
                Icepick.saveInstanceState(target, state);
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        });
        NotePresenter presenter = new NotePresenter();
        // create(null) takes the first-creation path, so nothing is restored into the first
        // presenter.
        presenter.create(null);
        presenter.mNote = "Marszałkowska 104, Warszawa";
        Bundle state = new Bundle();
        presenter.save(state);

        NotePresenter recreated = new NotePresenter();
        // The Bundle filled by save is handed to a brand-new presenter's create, the path a
        // re-created screen takes.
        recreated.create(state);

        // Since recreated is a separate instance, equal text can only come from the value going
        // out through save and back through restore.
        assertEquals("Marszałkowska 104, Warszawa", recreated.mNote);
    }
}
