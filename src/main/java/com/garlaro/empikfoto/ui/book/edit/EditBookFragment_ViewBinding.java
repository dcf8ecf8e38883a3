/*
 * Finds six views of the book edit layout, assigns them to EditBookFragment's fields and makes the
 * save button call onSaveClick. The binding must be created once the view exists, and unbind
 * reverses it exactly once; a second call throws.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

/**
 * Binds the layout views to fragment fields and wires the save button to onSaveClick.
 */
public class EditBookFragment_ViewBinding implements Unbinder {
  private EditBookFragment target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View viewSaveButton;

  public EditBookFragment_ViewBinding(final EditBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_item_recycler_view, "field 'mItemRecyclerView'", RecyclerView.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.book_photo_recycler_view, "field 'mPhotoRecyclerView'", TouchInterceptingRecyclerView.class);
    target.mTipInfoLayout = Utils.findRequiredViewAsType(source, R.id.calendar_tip_info, "field 'mTipInfoLayout'", FrameLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onSaveClick'");
    viewSaveButton = view;
    // The debouncing listener lets a quick double tap call onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is used for clearing, while this.target is nulled first so a repeated unbind
    // fails at once.
    EditBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mProgressBar = null;
    target.mItemRecyclerView = null;
    target.mPhotoRecyclerView = null;
    target.mTipInfoLayout = null;
    target.mMainLayout = null;

    // Removing the listener stops the button from holding on to the fragment through the anonymous
    // class.
    viewSaveButton.setOnClickListener(null);
    viewSaveButton = null;
  }
}
