/*
 * Binds the address-history fragment's views with ButterKnife. The constructor finds the toolbar,
 * recycler view and skip button in the source view, stores them on the fragment and sends skip
 * clicks to onSkipButtonClick; unbind clears all of this. The base class binding runs first on
 * bind and last on unbind.
 */
package com.garlaro.empikfoto.ui.summary.history.history_address;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.summary.BaseSummaryHistoryFragment_ViewBinding;

public class SummaryHistoryAddressFragment_ViewBinding extends BaseSummaryHistoryFragment_ViewBinding {
  private SummaryHistoryAddressFragment target;

  private View view7f0a0440;

  public SummaryHistoryAddressFragment_ViewBinding(final SummaryHistoryAddressFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.summary_history_skip, "field 'mSkip' and method 'onSkipButtonClick'");
    target.mSkip = Utils.castView(view, R.id.summary_history_skip, "field 'mSkip'", Button.class);
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SummaryHistoryAddressFragment target = this.target;
    // Calling unbind a second time fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mSkip = null;

    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;

    super.unbind();
  }
}
