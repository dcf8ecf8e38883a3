/*
 * Binds the activity's input, toolbar and save button from its layout, and routes taps on the save
 * button to onSaveButtonClicked. unbind clears every reference, and a second call throws.
 */
package com.garlaro.empikfoto.ui.photos.empik.create;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

public class EmpikCreateAlbumActivity_ViewBinding implements Unbinder {
  private EmpikCreateAlbumActivity target;

  private View view7f0903c8;

  @UiThread
  public EmpikCreateAlbumActivity_ViewBinding(EmpikCreateAlbumActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpikCreateAlbumActivity_ViewBinding(final EmpikCreateAlbumActivity target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.new_album_name, "field 'mEditText'", CustomTextInputLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // The save button is looked up once and serves both the field and the click handler. castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mSaveButton' and method 'onSaveButtonClicked'");
    target.mSaveButton = Utils.castView(view, R.id.toolbar_save, "field 'mSaveButton'", Button.class);
    view7f0903c8 = view;
    // Debouncing drops rapid repeat taps, so one quick double tap sends a single create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EmpikCreateAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mToolbar = null;
    target.mSaveButton = null;

    // The listener is removed so the button no longer holds the activity. This binding has no base
    // binding to unbind.
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
  }
}
