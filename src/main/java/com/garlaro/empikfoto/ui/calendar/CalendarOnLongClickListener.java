/*
 * Receives the position of a long-pressed calendar item and its page's print dimensions.
 */
package com.garlaro.empikfoto.ui.calendar;

public interface CalendarOnLongClickListener {

    public void onLongClick(int position, int productWidthInPixel, int productHeightInPixel);
}
