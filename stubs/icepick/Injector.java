// Stand-in for Icepick 3's icepick.Injector (not served by any Maven registry), written from the checked-in
// *$$Icepick classes: Injector.Object and Injector.View are their base classes, Injector.Helper writes and
// reads each field in the Bundle under "<injector class name>.<field name>".
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class Injector {

    /** Base of the injectors for plain objects (activities, fragments, presenters). */
    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /** Base of the injectors for views: the view's fields are saved around its parent's state. */
    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }

    public static class Helper {
        private static final String PARENT = "$$PARENT";

        private final String mPrefix;

        // The generated classes register no bundlers (all their fields are of Bundle types), so the map is
        // not read.
        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            mPrefix = prefix;
        }

        private String key(String name) {
            return mPrefix + name;
        }

        public Bundle putParent(Parcelable parent) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(key(PARENT), parent);
            return bundle;
        }

        public Parcelable getParent(Bundle state) {
            return state.getParcelable(key(PARENT));
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public void putFloat(Bundle state, String name, float value) {
            state.putFloat(key(name), value);
        }

        public float getFloat(Bundle state, String name) {
            return state.getFloat(key(name));
        }

        // Boxed values keep null, so they go in as Serializable.
        public void putBoxedBoolean(Bundle state, String name, Boolean value) {
            state.putSerializable(key(name), value);
        }

        public Boolean getBoxedBoolean(Bundle state, String name) {
            return (Boolean) state.getSerializable(key(name));
        }

        public void putBoxedInt(Bundle state, String name, Integer value) {
            state.putSerializable(key(name), value);
        }

        public Integer getBoxedInt(Bundle state, String name) {
            return (Integer) state.getSerializable(key(name));
        }

        public void putBoxedDouble(Bundle state, String name, Double value) {
            state.putSerializable(key(name), value);
        }

        public Double getBoxedDouble(Bundle state, String name) {
            return (Double) state.getSerializable(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            state.putString(key(name), value);
        }

        public String getString(Bundle state, String name) {
            return state.getString(key(name));
        }

        public void putStringArrayList(Bundle state, String name, ArrayList<String> value) {
            state.putStringArrayList(key(name), value);
        }

        public ArrayList<String> getStringArrayList(Bundle state, String name) {
            return state.getStringArrayList(key(name));
        }

        public void putIntegerArrayList(Bundle state, String name, ArrayList<Integer> value) {
            state.putIntegerArrayList(key(name), value);
        }

        public ArrayList<Integer> getIntegerArrayList(Bundle state, String name) {
            return state.getIntegerArrayList(key(name));
        }

        public void putParcelable(Bundle state, String name, Parcelable value) {
            state.putParcelable(key(name), value);
        }

        public <P extends Parcelable> P getParcelable(Bundle state, String name) {
            return state.getParcelable(key(name));
        }

        public void putParcelableArrayList(Bundle state, String name, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(key(name), value);
        }

        public <P extends Parcelable> ArrayList<P> getParcelableArrayList(Bundle state, String name) {
            return state.getParcelableArrayList(key(name));
        }

        public void putSparseParcelableArray(Bundle state, String name, SparseArray<? extends Parcelable> value) {
            state.putSparseParcelableArray(key(name), value);
        }

        public <P extends Parcelable> SparseArray<P> getSparseParcelableArray(Bundle state, String name) {
            return state.getSparseParcelableArray(key(name));
        }

        public void putSerializable(Bundle state, String name, Serializable value) {
            state.putSerializable(key(name), value);
        }

        public Serializable getSerializable(Bundle state, String name) {
            return state.getSerializable(key(name));
        }
    }
}
