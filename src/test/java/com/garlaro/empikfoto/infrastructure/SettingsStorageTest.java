/*
 * Checks that SettingsStorage keeps a chosen endpoint across instances, and that
 * getNotNullEndpoint falls back to the API_URL string resource while none is saved.
 */
package com.garlaro.empikfoto.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.garlaro.empikfoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStorageTest {

    /**
     * The endpoint chooser saves the server's environment; the API clients must then use it
     * instead of the built-in API_URL.
     */
    @Test
    public void chosenEndpointReplacesBuiltInUrl() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStorage storage = new SettingsStorage(app);
        // Nothing is saved yet, so the plain getter gives null and the not-null one gives the
        // resource value.
        assertNull(storage.getEndpoint());
        assertEquals(app.getString(R.string.API_URL), storage.getNotNullEndpoint());

        storage.setEndpoint("http://127.0.0.1:18081/");

        // A second instance over the same application reads the value back, so setEndpoint writes
        // to storage rather than only to the object.
        SettingsStorage reopened = new SettingsStorage(app);
        assertEquals("http://127.0.0.1:18081/", reopened.getEndpoint());
        assertEquals("http://127.0.0.1:18081/", reopened.getNotNullEndpoint());
    }
}
