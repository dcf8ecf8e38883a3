/*
 * ButterKnife binding for BaseSummaryFragment. The constructor finds the recycler, blocking view,
 * progress views, shadow and save button in the root view and routes the button's clicks to
 * onButtonClick; unbind clears those references.
 */
package com.garlaro.empikfoto.ui.summary;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class BaseSummaryFragment_ViewBinding implements Unbinder {
  private BaseSummaryFragment target;

  private View summaryBelowButtonView;

  public BaseSummaryFragment_ViewBinding(final BaseSummaryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBlockUIView = Utils.findRequiredView(source, R.id.block_view, "field 'mBlockUIView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.summary_below_button, "field 'mSave' and method 'onButtonClick'");
    target.mSave = Utils.castView(view, R.id.summary_below_button, "field 'mSave'", Button.class);
    summaryBelowButtonView = view;
    // Clicks are debounced so a rapid double tap does not run onButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick();
      }
    });
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BaseSummaryFragment target = this.target;
    // A second unbind throws; the target is cleared before the fields so the fragment's views can
    // be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBlockUIView = null;
    target.mProgressBar = null;
    target.mSave = null;
    target.shadow = null;
    target.mProgress = null;

    // The listener is removed because the anonymous listener keeps a reference to the target.
    summaryBelowButtonView.setOnClickListener(null);
    summaryBelowButtonView = null;
  }
}
