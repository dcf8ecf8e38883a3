/*
 * Binds the six views ChooseLocationFragment reads from its inflated layout with ButterKnife, and
 * clears them on unbind. findRequiredViewAsType fails when a view is missing or has another class,
 * using the field name in its message. The layout must therefore contain every listed id with a
 * matching view class.
 */
package com.garlaro.empikfoto.ui.location.choose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class ChooseLocationFragment_ViewBinding implements Unbinder {
  private ChooseLocationFragment target;

  public ChooseLocationFragment_ViewBinding(ChooseLocationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", FrameLayout.class);
    target.mCurrentLocation = Utils.findRequiredViewAsType(source, R.id.selected_location, "field 'mCurrentLocation'", TextView.class);
    target.mAllCountries = Utils.findRequiredViewAsType(source, R.id.all_countries, "field 'mAllCountries'", TextView.class);
    target.mCurrentLocationTitle = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'mCurrentLocationTitle'", TextView.class);
    target.mImageSupported = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageSupported'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationFragment target = this.target;
    // A second unbind throws because the first one clears target. After unbinding, the fragment's
    // view fields are null, so any callback that touches mProgressBar has to run before this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mCurrentLocation = null;
    target.mAllCountries = null;
    target.mCurrentLocationTitle = null;
    target.mImageSupported = null;
  }
}
