/*
 * A check box whose toggle does nothing. CompoundButton's performClick calls toggle, so taps run
 * click listeners but never flip the box. setChecked still changes it from code.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class LinkCheckBox extends AppCompatCheckBox {

    public LinkCheckBox(Context context) {
        super(context);
    }

    public LinkCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // Toggling is disabled, so don't do anything
    }

}
