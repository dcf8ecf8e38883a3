/*
 * Supplies the device name for the Platform interface from Android build constants.
 */
package com.garlaro.empikfoto.infrastructure;

import android.os.Build;

import com.garlaro.empikfoto.data.Platform;

import javax.inject.Inject;

public class PlatformImpl implements Platform
{

    @Inject
    public PlatformImpl()
    {
    }

    @Override
    public String getDeviceName()
    {
        // Joins manufacturer and model with one space, e.g. manufacturer M and model P give "M P".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
