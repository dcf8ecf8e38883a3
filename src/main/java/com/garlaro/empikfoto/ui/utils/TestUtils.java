/*
 * On the first call, caches whether Espresso's entry class is on the class path, and answers every
 * later call from that cached flag.
 */
package com.garlaro.empikfoto.ui.utils;

/**
 * Tells whether the app runs inside an Espresso test: that is so only when Espresso's entry class
 * can be loaded. The answer is looked up once and kept.
 */
public class TestUtils {

    private static final String ESPRESSO_CLASS = "androidx.test.espresso.Espresso";

    /**
     * Null until the first lookup; the boxed type tells "not looked up yet" apart from false.
     */
    private static Boolean sRunningEspressoTest;

    public static synchronized boolean isRunningEspressoTest() {
        if (sRunningEspressoTest == null) {
            boolean found;
            try {
                Class.forName(ESPRESSO_CLASS);
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            sRunningEspressoTest = found;
        }
        return sRunningEspressoTest;
    }
}
