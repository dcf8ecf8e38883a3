/*
 * Owns at most one PopupWindow at a time: show first dismisses the current one, then inflates the
 * bar and shows a new popup below the anchor, and dismiss closes the popup and forgets it. Tapping
 * the bar calls the same dismiss.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.garlaro.empikfoto.R;

/**
 * An error bar shown as a popup right below an anchor view, usually the toolbar. Only one bar is
 * shown at a time: showing a new message replaces the old one. A tap on the bar closes it; unless
 * it is kept on top, a touch anywhere outside it closes it too. Screens dismiss it when they stop.
 */
public class CustomErrorView {

    private PopupWindow mPopupWindow;

    public void show(View anchor, @StringRes int errorTextResource, boolean keepOnTop) {
        // getText keeps any styling in the string resource.
        show(anchor, anchor.getContext().getText(errorTextResource), keepOnTop);
    }

    public void show(View anchor, CharSequence errorText, boolean keepOnTop) {
        dismiss();

        Context context = anchor.getContext();
        // Inflated without a parent; the popup's own size below replaces that of the layout root.
        View content = LayoutInflater.from(context).inflate(R.layout.custom_error_view, null);
        TextView textView = content.findViewById(R.id.custom_error_view_text);
        textView.setText(errorText);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Full width and content height; the last argument makes the popup not focusable, so the
        // screen under it keeps key input.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(!keepOnTop);
        mPopupWindow = popupWindow;
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            // Nulled even when already hidden, so a later dismiss does nothing.
            mPopupWindow = null;
        }
    }
}
