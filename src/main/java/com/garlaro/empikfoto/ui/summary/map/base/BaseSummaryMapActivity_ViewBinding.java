/*
 * Binds the activity's views with ButterKnife. It finds each required view under the given root,
 * stores it on the activity, and wires clicks and the editor action to onChangeMapClicked,
 * onDoneClick and onLocateMeClicked. The three views with listeners are kept so unbind can detach
 * those listeners and clear the activity's view fields. unbind may run only once.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BaseSummaryMapActivity_ViewBinding implements Unbinder {
  private BaseSummaryMapActivity target;

  private View viewChangeMap;

  private View viewSearchPoint;

  private View viewLocateMe;

  @UiThread
  public BaseSummaryMapActivity_ViewBinding(BaseSummaryMapActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSummaryMapActivity_ViewBinding(final BaseSummaryMapActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here, with a message naming the field.
    target.mFocusLayout = Utils.findRequiredViewAsType(source, R.id.focus_layout, "field 'mFocusLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.summary_toolbar_change_map, "field 'mToolbarImage' and method 'onChangeMapClicked'");
    target.mToolbarImage = Utils.castView(view, R.id.summary_toolbar_change_map, "field 'mToolbarImage'", ImageView.class);
    viewChangeMap = view;
    // ButterKnife's debounced listener, so a second click that arrives before the first is handled
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeMapClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_map_search_point, "field 'mSearchPoint' and method 'onDoneClick'");
    target.mSearchPoint = Utils.castView(view, R.id.summary_map_search_point, "field 'mSearchPoint'", EditText.class);
    viewSearchPoint = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The boolean tells the editor whether the action was handled. It is false for any action
        // other than Done.
        return target.onDoneClick(actionId);
      }
    });
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.invisibleClickableArea = Utils.findRequiredView(source, R.id.invisibleClickableArea, "field 'invisibleClickableArea'");
    // The locate-me button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.summary_map_locate_me, "method 'onLocateMeClicked'");
    viewLocateMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLocateMeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSummaryMapActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusLayout = null;
    target.mToolbarImage = null;
    target.mSearchPoint = null;
    target.progress = null;
    target.invisibleClickableArea = null;

    // Listeners are removed so the views stop referencing the activity through them.
    viewChangeMap.setOnClickListener(null);
    viewChangeMap = null;
    ((TextView) viewSearchPoint).setOnEditorActionListener(null);
    viewSearchPoint = null;
    viewLocateMe.setOnClickListener(null);
    viewLocateMe = null;
  }
}
