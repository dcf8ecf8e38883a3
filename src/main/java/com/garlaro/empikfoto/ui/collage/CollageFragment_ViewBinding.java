/*
 * Wires a CollageFragment to its layout. The constructor looks up ten views by id and stores them
 * in the fragment's fields. It then attaches debounced click listeners to the save, add-border and
 * change-layout buttons, which forward to the fragment's handler methods. The three button views
 * are kept in this object so that unbind can remove their listeners. unbind works once; a second
 * call throws because the target has already been cleared.
 */
package com.garlaro.empikfoto.ui.collage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CollageGrid;
import com.garlaro.empikfoto.ui.widget.TouchInterceptingRecyclerView;

public class CollageFragment_ViewBinding implements Unbinder {
  private CollageFragment target;

  /**
   * The only reference to this button, kept so unbind can detach its listener; the fragment gets
   * no field for it.
   */
  private View saveButtonView;

  private View addBorderButtonView;

  private View changeLayoutButtonView;

  public CollageFragment_ViewBinding(final CollageFragment target, View source) {
    this.target = target;

    // Reused for each of the three button lookups in turn.
    View view;
    // Throws if the id is missing or the view has another type, naming the quoted field in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.collage_recycler_view, "field 'mRecyclerView'", TouchInterceptingRecyclerView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.collage_info, "field 'mInfo'", TextView.class);
    // Looked up without a type, so the fragment receives it as a plain View.
    target.mCollageInfoContainer = Utils.findRequiredView(source, R.id.collage_info_container, "field 'mCollageInfoContainer'");
    target.mCollageImagesContainer = Utils.findRequiredViewAsType(source, R.id.collageImagesContainer, "field 'mCollageImagesContainer'", RelativeLayout.class);
    target.mCollageContainer = Utils.findRequiredViewAsType(source, R.id.collageContainer, "field 'mCollageContainer'", RelativeLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", RelativeLayout.class);
    target.mCollageBackground = Utils.findRequiredViewAsType(source, R.id.collageBackground, "field 'mCollageBackground'", CollageGrid.class);
    target.mCollageGrid = Utils.findRequiredViewAsType(source, R.id.collageGrid, "field 'mCollageGrid'", CollageGrid.class);
    target.mHintPressToEdit = Utils.findRequiredView(source, R.id.hint_press_to_edit, "field 'mHintPressToEdit'");
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'mButtonsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collage_button_save, "method 'onSaveButtonClick'");
    saveButtonView = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's final target parameter, not the field, so the call does not
        // depend on this.target.
        target.onSaveButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_add_border, "method 'onAddBorderButtonClick'");
    addBorderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddBorderButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collage_change_layout, "method 'onChangeLayoutButtonClick'");
    changeLayoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLayoutButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CollageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mInfo = null;
    target.mCollageInfoContainer = null;
    target.mCollageImagesContainer = null;
    target.mCollageContainer = null;
    target.mMainLayout = null;
    target.mCollageBackground = null;
    target.mCollageGrid = null;
    target.mHintPressToEdit = null;
    target.mButtonsLayout = null;

    // Removing the listeners stops the buttons from calling into a fragment whose views have been
    // released.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    addBorderButtonView.setOnClickListener(null);
    addBorderButtonView = null;
    changeLayoutButtonView.setOnClickListener(null);
    changeLayoutButtonView = null;
  }
}
