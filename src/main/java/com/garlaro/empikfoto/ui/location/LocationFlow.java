/*
 * Lists the two flows that LocationActivity and ChooseLocationFragment switch on.
 */
package com.garlaro.empikfoto.ui.location;

public enum LocationFlow {
    LAUNCH,
    CHANGE_ADDRESS;
}
