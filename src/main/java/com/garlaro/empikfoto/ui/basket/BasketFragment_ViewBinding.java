/*
 * Looks up the basket screen's views in the root view, writes fifteen of them into the fragment's
 * fields and wires six handlers. Four are click handlers: upload, discount delete, toolbar button
 * and the add-more card. The other two are the discount field's editor action and text changes.
 * Because that field carries two listeners, the binding keeps both the view and the TextWatcher
 * object, which unbind needs to remove that exact watcher. unbind clears every field, then every
 * listener, and throws if called again.
 */
package com.garlaro.empikfoto.ui.basket;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlaro.empikfoto.R;

/**
 * ButterKnife binding of the basket screen: the list, totals, discount code field and buttons,
 * with the code field's editor action and text changes sent to the fragment.
 */
public class BasketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, whose guard relies on it to reject a second call.
   */
  private BasketFragment target;

  private View viewUploadPhotos;

  private View viewDiscountEditText;

  /**
   * Kept because only this same object can be passed to removeTextChangedListener to take the
   * watcher off again.
   */
  private TextWatcher viewDiscountEditTextTextWatcher;

  private View viewDiscountDelete;

  private View viewToolbarButton;

  private View viewAddMoreButtonCard;

  /**
   * Reads views and sets listeners, so construction belongs on the main thread.
   */
  @UiThread
  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each lookup throws if the layout lacks the id or the view's type differs from the field's,
    // so layout and fields must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_basket_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_basket_upload_photos, "field 'mUploadPhotos' and method 'onButtonClick'");
    target.mUploadPhotos = Utils.castView(view, R.id.item_basket_upload_photos, "field 'mUploadPhotos'", Button.class);
    viewUploadPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick();
      }
    });
    target.mSumText = Utils.findRequiredViewAsType(source, R.id.sum, "field 'mSumText'", TextView.class);
    target.mSumValue = Utils.findRequiredViewAsType(source, R.id.final_price, "field 'mSumValue'", TextView.class);
    target.mDiscountText = Utils.findRequiredViewAsType(source, R.id.discount_type, "field 'mDiscountText'", TextView.class);
    target.mDiscountValueText = Utils.findRequiredViewAsType(source, R.id.discount_amount, "field 'mDiscountValueText'", TextView.class);
    target.mDiscountEditTextLayout = Utils.findRequiredViewAsType(source, R.id.discount_code_layout, "field 'mDiscountEditTextLayout'", RelativeLayout.class);
    // One view serves three roles here: the field, the editor-action source and the text-change
    // source.
    view = Utils.findRequiredView(source, R.id.discount_edit_text, "field 'mDiscountEditText', method 'onDoneClick', and method 'onTextChange'");
    target.mDiscountEditText = Utils.castView(view, R.id.discount_edit_text, "field 'mDiscountEditText'", EditText.class);
    viewDiscountEditText = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only actionId is forwarded; the fragment's boolean becomes the result, where true marks
        // the action as consumed and skips its default handling.
        return target.onDoneClick(actionId);
      }
    });
    viewDiscountEditTextTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Runs for every edit, typed or set in code, with the whole current text; the before and
        // after callbacks do nothing.
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewDiscountEditTextTextWatcher);
    target.mDiscountImage = Utils.findRequiredViewAsType(source, R.id.discount_image, "field 'mDiscountImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discount_delete, "field 'mDiscountImageDelete' and method 'onClearClick'");
    target.mDiscountImageDelete = Utils.castView(view, R.id.discount_delete, "field 'mDiscountImageDelete'", ImageView.class);
    viewDiscountDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_button, "field 'mToolbarButton' and method 'onToolbarButtonClick'");
    target.mToolbarButton = Utils.castView(view, R.id.toolbar_button, "field 'mToolbarButton'", Button.class);
    viewToolbarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other click handlers, this one receives the tapped view.
        target.onToolbarButtonClick(clicked);
      }
    });
    target.mSummaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'mSummaryLayout'", LinearLayout.class);
    target.mOrderCostText = Utils.findRequiredViewAsType(source, R.id.order_sum, "field 'mOrderCostText'", TextView.class);
    target.mOrderCostValue = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'mOrderCostValue'", TextView.class);
    // Looked up only to attach a listener, so the card has no field, but a missing id still fails
    // the binding.
    view = Utils.findRequiredView(source, R.id.add_more_button_card, "method 'onAddMoreProductsClick'");
    viewAddMoreButtonCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddMoreProductsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mUploadPhotos = null;
    target.mSumText = null;
    target.mSumValue = null;
    target.mDiscountText = null;
    target.mDiscountValueText = null;
    target.mDiscountEditTextLayout = null;
    target.mDiscountEditText = null;
    target.mDiscountImage = null;
    target.mDiscountImageDelete = null;
    target.mToolbarButton = null;
    target.mSummaryLayout = null;
    target.mOrderCostText = null;
    target.mOrderCostValue = null;

    // Listeners are removed after the fields; each kept view loses its listener so it no longer
    // references the fragment.
    viewUploadPhotos.setOnClickListener(null);
    viewUploadPhotos = null;
    ((TextView) viewDiscountEditText).setOnEditorActionListener(null);
    ((TextView) viewDiscountEditText).removeTextChangedListener(viewDiscountEditTextTextWatcher);
    // Dropped only after both discount listeners were removed, since removing the watcher needed
    // this exact object.
    viewDiscountEditTextTextWatcher = null;
    viewDiscountEditText = null;
    viewDiscountDelete.setOnClickListener(null);
    viewDiscountDelete = null;
    viewToolbarButton.setOnClickListener(null);
    viewToolbarButton = null;
    viewAddMoreButtonCard.setOnClickListener(null);
    viewAddMoreButtonCard = null;
  }
}
