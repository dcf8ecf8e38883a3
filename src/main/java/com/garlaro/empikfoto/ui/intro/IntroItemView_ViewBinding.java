/*
 * Binds IntroItemView's optional views. Every lookup may find nothing, so a missing view leaves
 * its field null and gets no listener. unbind clears only what was actually set, and may run only
 * once.
 */
package com.garlaro.empikfoto.ui.intro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class IntroItemView_ViewBinding implements Unbinder {
  private IntroItemView target;

  private View skipView;
  private View beginView;

  @UiThread
  public IntroItemView_ViewBinding(final IntroItemView target, View source) {
    this.target = target;

    View view;
    // Returns null instead of failing when the page's layout has no such view.
    target.mReceiveOrder = Utils.findOptionalViewAsType(source, R.id.receive_order, "field 'mReceiveOrder'", TextView.class);
    view = source.findViewById(R.id.skip);
    // Casting a missing view yields null, so mSkip stays null. Only a view of the wrong type fails
    // here.
    target.mSkip = Utils.castView(view, R.id.skip, "field 'mSkip'", TextView.class);
    if (view != null) {
      skipView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSkipButtonClick();
        }
      });
    }
    // The begin view gets a listener but no field.
    view = source.findViewById(R.id.begin);
    if (view != null) {
      beginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBeginButtonClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroItemView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReceiveOrder = null;
    target.mSkip = null;

    // These null checks mirror the optional lookups in the constructor.
    if (skipView != null) {
      skipView.setOnClickListener(null);
      skipView = null;
    }
    if (beginView != null) {
      beginView.setOnClickListener(null);
      beginView = null;
    }
  }
}
