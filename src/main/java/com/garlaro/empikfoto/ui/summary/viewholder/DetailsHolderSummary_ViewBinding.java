package com.garlaro.empikfoto.ui.summary.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class DetailsHolderSummary_ViewBinding implements Unbinder {
  private DetailsHolderSummary target;

  /**
   * Looks up the details row's title and message under the source view and stores them in the
   * target. A missing id throws, naming the field.
   */
  public DetailsHolderSummary_ViewBinding(DetailsHolderSummary target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.summary_details_title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.summary_details_message, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsHolderSummary target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line any further unbind call fails the check above.
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
  }
}
