/*
 * Fills the title text and selection switch of a timeline header holder from views in its item
 * layout, and clears both references on unbind.
 */
package com.garlaro.empikfoto.ui.photos.local;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.garlaro.empikfoto.R;

public class TimelineAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.TitleViewHolder target;

  public TimelineAdapter$TitleViewHolder_ViewBinding(TimelineAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds another view type, so a header layout must
    // contain both views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSelectSwitch = Utils.findRequiredViewAsType(source, R.id.selectSwitch, "field 'mSelectSwitch'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    TimelineAdapter.TitleViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSelectSwitch = null;
  }
}
