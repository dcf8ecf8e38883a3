/*
 * Interface that supplies a device name string; each implementation decides where the name comes
 * from.
 */
package com.garlaro.empikfoto.data;

public interface Platform {
    String getDeviceName();
}
