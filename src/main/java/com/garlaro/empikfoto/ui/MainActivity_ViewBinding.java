/*
 * Connects MainActivity's annotated fields and its bottom-bar click handler to views in the
 * inflated layout. The constructor looks each view up by id, fails if one is absent or of the
 * wrong type, and installs click listeners. unbind later clears the same fields and listeners, so
 * the two must be kept in step whenever a binding is added or removed.
 */
package com.garlaro.empikfoto.ui;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The four button views are kept here only so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View shopView;
  private View photosView;
  private View profileView;
  private View cardView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw with the quoted description when the id is
    // missing or, for the typed form, the view has another class, so a layout change fails here
    // rather than as a later null.
    target.mCountLabel = Utils.findRequiredViewAsType(source, R.id.badge_count_label, "field 'mCountLabel'", TextView.class);
    target.mBadgeCountContainer = Utils.findRequiredView(source, R.id.badge_count_container, "field 'mBadgeCountContainer'");
    target.mNavigationBottomBar = Utils.findRequiredViewAsType(source, R.id.navigation_bottom_bar, "field 'mNavigationBottomBar'", LinearLayout.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    // All four bottom bar buttons share one click method, which gets the clicked button cast to
    // CheckedTextView.
    view = Utils.findRequiredView(source, R.id.shop, "method 'onNavButtonClick'");
    shopView = view;
    // The debouncing listener ignores clicks that follow too quickly after a handled one, so a
    // fast double tap reaches onNavButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavButtonClick(Utils.castParam(p0, "doClick", 0, "onNavButtonClick", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.photos, "method 'onNavButtonClick'");
    photosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavButtonClick(Utils.castParam(p0, "doClick", 0, "onNavButtonClick", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.profile, "method 'onNavButtonClick'");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavButtonClick(Utils.castParam(p0, "doClick", 0, "onNavButtonClick", 0, CheckedTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "method 'onNavButtonClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavButtonClick(Utils.castParam(p0, "doClick", 0, "onNavButtonClick", 0, CheckedTextView.class));
      }
    });
    // The list keeps the order of the ids in @BindViews: shop, photos, profile, card.
    target.mNavButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.shop, "field 'mNavButtons'", AppCompatCheckedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.photos, "field 'mNavButtons'", AppCompatCheckedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.profile, "field 'mNavButtons'", AppCompatCheckedTextView.class),
        Utils.findRequiredViewAsType(source, R.id.card, "field 'mNavButtons'", AppCompatCheckedTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears the activity's fields before the listeners, and nulls each stored view after removing
    // its listener, so neither side keeps the other's views reachable once the activity is gone.
    // @CallSuper means an overriding unbind must call this one.
    MainActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountLabel = null;
    target.mBadgeCountContainer = null;
    target.mNavigationBottomBar = null;
    target.mSeparator = null;
    target.mNavButtons = null;

    shopView.setOnClickListener(null);
    shopView = null;
    photosView.setOnClickListener(null);
    photosView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
