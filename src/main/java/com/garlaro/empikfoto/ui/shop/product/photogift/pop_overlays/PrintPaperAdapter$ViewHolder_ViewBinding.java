/*
 * Connects a PrintPaperAdapter.ViewHolder to its item layout. The constructor looks up five
 * required child views and stores them in the holder's fields. It also sends clicks on the root
 * view to the holder's onItemClick through a debouncing listener. unbind undoes this by clearing
 * the fields and the root's listener, and it can succeed only once.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

public class PrintPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrintPaperAdapter.ViewHolder target;

  /**
   * Keeps the root view so that unbind can still detach the click listener after the holder's root
   * field has been cleared.
   */
  private View view2131362731;

  public PrintPaperAdapter$ViewHolder_ViewBinding(final PrintPaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.thick = Utils.findRequiredViewAsType(source, R.id.thick, "field 'thick'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.pricesLayout = Utils.findRequiredViewAsType(source, R.id.pricesLayout, "field 'pricesLayout'", LinearLayout.class);
    // The root is looked up once as a plain View because it serves both the root field and the
    // click handler; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onItemClick'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    view2131362731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    PrintPaperAdapter.ViewHolder target = this.target;
    // A second call fails because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thick = null;
    target.name = null;
    target.description = null;
    target.pricesLayout = null;
    target.root = null;

    view2131362731.setOnClickListener(null);
    view2131362731 = null;
  }
}
