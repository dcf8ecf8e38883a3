/*
 * Binds the fragment's two text views and its change-location and skip buttons to their view ids,
 * and routes button clicks to the fragment's handler methods. The constructor looks up all four
 * views. A missing id makes the lookup throw, with the description text naming the field or
 * method. unbind clears everything that was set and can succeed only once.
 */
package com.garlaro.empikfoto.ui.location.not_delivery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class UnsupportedLocationFragment_ViewBinding implements Unbinder {
  private UnsupportedLocationFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View viewChangeLocation;

  private View viewSkip;

  public UnsupportedLocationFragment_ViewBinding(final UnsupportedLocationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mNotDeliveringTo = Utils.findRequiredViewAsType(source, R.id.not_delivering_to, "field 'mNotDeliveringTo'", TextView.class);
    target.mSeeCountryList = Utils.findRequiredViewAsType(source, R.id.see_country_list, "field 'mSeeCountryList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_location, "method 'onChangeLocationClick'");
    viewChangeLocation = view;
    // The debouncing listener drops a second click that comes while an earlier click is still
    // being handled, so a double tap does not trigger navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onSkipClick'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnsupportedLocationFragment target = this.target;
    // target being null marks an earlier unbind, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotDeliveringTo = null;
    target.mSeeCountryList = null;

    // Removing the listeners ends their references to the fragment, which could otherwise outlive
    // the fragment through the views.
    viewChangeLocation.setOnClickListener(null);
    viewChangeLocation = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
