/*
 * Looks up the cover holder's views in the inflated row and stores them in the holder's fields,
 * and unbind() clears them again. A missing image or card makes binding fail, while a missing name
 * label only leaves its field null.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

public class BookItemAdapter$CoverViewHolder_ViewBinding implements Unbinder {
  private BookItemAdapter.CoverViewHolder target;

  public BookItemAdapter$CoverViewHolder_ViewBinding(BookItemAdapter.CoverViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", CustomProductView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", CardView.class);
    // Plain lookup with no type check and no failure, so mInfo stays null in layouts that lack
    // this view.
    target.mInfo = source.findViewById(R.id.info);
  }

  @Override
  public void unbind() {
    BookItemAdapter.CoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mCard = null;
    target.mInfo = null;
  }
}
