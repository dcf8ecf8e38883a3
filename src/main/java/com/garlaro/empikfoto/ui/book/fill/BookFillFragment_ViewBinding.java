/*
 * Finds both fill buttons and the cover view, assigns them to the fragment's fields, and sends
 * both button clicks to the single onClick, which tells them apart by view id. unbind clears the
 * fields and listeners and throws if it is called a second time.
 */
package com.garlaro.empikfoto.ui.book.fill;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

/**
 * ButterKnife binding; required lookups throw if an id is missing from the inflated layout.
 */
public class BookFillFragment_ViewBinding implements Unbinder {
  private BookFillFragment target;

  /**
   * These two views are kept only so unbind can remove their listeners.
   */
  private View viewFillAutomatic;

  private View viewFillManually;

  public BookFillFragment_ViewBinding(final BookFillFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fill_automatic, "field 'mFillAutomatic' and method 'onClick'");
    // castView checks the type of a view already found, so one lookup serves both the field and
    // the click listener.
    target.mFillAutomatic = Utils.castView(view, R.id.fill_automatic, "field 'mFillAutomatic'", Button.class);
    viewFillAutomatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fill_manually, "field 'mFillManually' and method 'onClick'");
    target.mFillManually = Utils.castView(view, R.id.fill_manually, "field 'mFillManually'", Button.class);
    viewFillManually = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mImage = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'mImage'", CustomProductView.class);
  }

  @Override
  public void unbind() {
    BookFillFragment target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFillAutomatic = null;
    target.mFillManually = null;
    target.mImage = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable.
    viewFillAutomatic.setOnClickListener(null);
    viewFillAutomatic = null;
    viewFillManually.setOnClickListener(null);
    viewFillManually = null;
  }
}
