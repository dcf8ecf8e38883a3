/*
 * Checks that a second show replaces the popup already shown, that the flag passed to show decides
 * whether touches outside reach the popup, and that tapping the popup's content closes it.
 */
package com.garlaro.empikfoto.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlaro.empikfoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomErrorViewTest {

    @Test
    public void newErrorReplacesShownOneAndTapClosesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout anchor = new FrameLayout(activity);
        activity.setContentView(anchor);
        CustomErrorView errorView = new CustomErrorView();

        errorView.show(anchor, "first", true);
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Shown with true, the popup is not outside-touchable.
        assertFalse(first.isOutsideTouchable());

        // This second show takes a string resource instead of text, and false, which makes the
        // popup outside-touchable.
        errorView.show(anchor, R.string.common_connection_error, false);
        PopupWindow second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The first popup is closed by the second show; only the newest one stays visible.
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertTrue(second.isOutsideTouchable());
        TextView text = second.getContentView().findViewById(R.id.custom_error_view_text);
        assertEquals(activity.getString(R.string.common_connection_error), text.getText().toString());

        // A click on the content view dismisses the popup.
        second.getContentView().performClick();
        assertFalse(second.isShowing());
    }
}
