/*
 * Hands out one shared Espresso counting idling resource named DATA, creating it on the first call
 * and returning that same instance afterwards.
 */
package com.garlaro.empikfoto.ui.utils;

import androidx.test.espresso.idling.CountingIdlingResource;

public class IdlingResourceProvider {

    private static CountingIdlingResource idlingResource;

    public static CountingIdlingResource getIdlingResource() {
        if (idlingResource == null) {
            idlingResource = new CountingIdlingResource("DATA");
        }
        return idlingResource;
    }
}
