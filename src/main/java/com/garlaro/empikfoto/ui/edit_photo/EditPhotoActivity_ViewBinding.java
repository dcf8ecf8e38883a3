/*
 * Connects EditPhotoActivity to its layout. The constructor looks up four required views and
 * assigns them to the activity's fields, then finds five buttons and attaches debounced click
 * listeners that call the matching activity handlers. The five button views are kept in fields so
 * that unbind can later detach their listeners. Unbind clears all of this and may run only once.
 */
package com.garlaro.empikfoto.ui.edit_photo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.AspectRatioGridView;

public class EditPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private EditPhotoActivity target;

  private View view7f0a03b1;

  private View view7f0a03ad;

  private View view7f0a03ac;

  private View view7f0a01d0;

  private View view7f0a01d1;

  public EditPhotoActivity_ViewBinding(EditPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditPhotoActivity_ViewBinding(final EditPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'mPhotoView'", PhotoView.class);
    target.mAspectRatioGrid = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_grid, "field 'mAspectRatioGrid'", AspectRatioGridView.class);
    target.mForFilters = Utils.findRequiredViewAsType(source, R.id.for_filters, "field 'mForFilters'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view7f0a03b1 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has cleared
    // the main thread, so a quick double tap on save calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_cw, "method 'onRotateCWClick'");
    view7f0a03ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateCWClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_ccw, "method 'onRotateCCWClick'");
    view7f0a03ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateCCWClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_horizontally, "method 'onFlipHorizontallyClick'");
    view7f0a01d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipHorizontallyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flip_vertically, "method 'onFlipVerticallyClick'");
    view7f0a01d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlipVerticallyClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditPhotoActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail at once instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.mAspectRatioGrid = null;
    target.mForFilters = null;
    target.mProgressBar = null;

    // Removing each listener stops the buttons from holding listeners that capture the activity.
    view7f0a03b1.setOnClickListener(null);
    view7f0a03b1 = null;
    view7f0a03ad.setOnClickListener(null);
    view7f0a03ad = null;
    view7f0a03ac.setOnClickListener(null);
    view7f0a03ac = null;
    view7f0a01d0.setOnClickListener(null);
    view7f0a01d0 = null;
    view7f0a01d1.setOnClickListener(null);
    view7f0a01d1 = null;
  }
}
