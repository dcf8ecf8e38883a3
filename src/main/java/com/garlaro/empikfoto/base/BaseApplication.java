/*
 * Empty base application that inherits multidex support from MultiDexApplication.
 */
package com.garlaro.empikfoto.base;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {

}
