/*
 * Receives the adapter position of a tapped calendar item.
 */
package com.garlaro.empikfoto.ui.calendar;

public interface CalendarOnClickListener {

    public void onClick(int position);
}
