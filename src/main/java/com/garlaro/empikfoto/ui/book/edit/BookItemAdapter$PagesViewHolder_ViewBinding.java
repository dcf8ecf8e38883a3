/*
 * Fills the pages holder's fields from the inflated row. The four image views and four cards are
 * required, so a layout missing any of them fails binding with a message naming the field. The
 * four empty labels and the name label are optional and stay null when absent. unbind() nulls the
 * same fields and detaches the holder, so it may run only once per binding.
 */
package com.garlaro.empikfoto.ui.book.edit;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

public class BookItemAdapter$PagesViewHolder_ViewBinding implements Unbinder {
  private BookItemAdapter.PagesViewHolder target;

  public BookItemAdapter$PagesViewHolder_ViewBinding(BookItemAdapter.PagesViewHolder target,
      View source) {
    this.target = target;

    target.mImage1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'mImage1'", CustomProductView.class);
    target.mImage2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'mImage2'", CustomProductView.class);
    target.mImage3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'mImage3'", CustomProductView.class);
    target.mImage4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'mImage4'", CustomProductView.class);
    // Optional lookups: these labels are null in layouts without them, which is why the adapter
    // checks each empty label before touching it.
    target.mEmpty1 = Utils.findOptionalViewAsType(source, R.id.empty1, "field 'mEmpty1'", TextView.class);
    target.mEmpty2 = Utils.findOptionalViewAsType(source, R.id.empty2, "field 'mEmpty2'", TextView.class);
    target.mEmpty3 = Utils.findOptionalViewAsType(source, R.id.empty3, "field 'mEmpty3'", TextView.class);
    target.mEmpty4 = Utils.findOptionalViewAsType(source, R.id.empty4, "field 'mEmpty4'", TextView.class);
    target.mCard1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'mCard1'", CardView.class);
    target.mCard2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'mCard2'", CardView.class);
    target.mCard3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'mCard3'", CardView.class);
    target.mCard4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'mCard4'", CardView.class);
    target.mName = Utils.findOptionalViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    BookItemAdapter.PagesViewHolder target = this.target;
    // A second call finds the target already cleared and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage1 = null;
    target.mImage2 = null;
    target.mImage3 = null;
    target.mImage4 = null;
    target.mEmpty1 = null;
    target.mEmpty2 = null;
    target.mEmpty3 = null;
    target.mEmpty4 = null;
    target.mCard1 = null;
    target.mCard2 = null;
    target.mCard3 = null;
    target.mCard4 = null;
    target.mName = null;
  }
}
