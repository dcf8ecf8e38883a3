/*
 * Style choices for SpanHelper segments. Each one maps to colour, typeface, underline,
 * strike-through or click spans, and TXT_NO_CHANGE maps to none.
 */
package com.garlaro.empikfoto.ui.utils;

public enum SpanType {
    TXT_NO_CHANGE,
    TXT_WARM_GRAY,
    TXT_WARM_GRAY_BOLD,
    TXT_BROWNISH_GRAY,
    TXT_BROWNISH_GRAY_MEDIUM,
    TXT_BROWNISH_GRAY_BOLD,
    TXT_ORANGE,
    TXT_ORANGE_BOLD,
    TXT_ORANGE_BOLD_UNDERLINE,
    CLICKABLE_ORANGE,
    TXT_COLLAGE_BLACK_BOLD,
    TXT_STRIKE_THROUGH,
    TXT_WHITE_BOLD,
    TXT_WHITE
}
