/*
 * Turns taps on one basket row into BasketDataListener calls that carry the holder's current
 * adapter position, and switches the row's three layers with setLayoutsVisibility. Remove and undo
 * change the layers locally after asking the listener; more and edit drive the swipe layout.
 */
package com.garlaro.empikfoto.ui.basket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.CustomProductView;

/**
 * One basket row: the product card, its +/- and more buttons, the undo bar shown while a removal
 * waits, and the edit action under the swipe. Taps go to the adapter by adapter position.
 */
public class BasketViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_basket_swipe_layout)
    SwipeRevealLayout mSwipeLayout;
    @BindView(R.id.item_basket_item_layout)
    LinearLayout mItemLayout;
    @BindView(R.id.item_basket_buttons_layout)
    LinearLayout mButtonsLayout;
    @BindView(R.id.item_basket_undo_layout)
    LinearLayout mUndoLayout;
    @BindView(R.id.item_basket_image)
    CustomProductView mItemBasketImage;
    @BindView(R.id.item_basket_fake_shadow)
    View mFakeShadow;
    @BindView(R.id.item_basket_title)
    TextView mItemBasketTitle;
    @BindView(R.id.item_basket_description)
    TextView mItemBasketDescription;
    @BindView(R.id.item_basket_price)
    TextView mItemBasketPrice;
    @BindView(R.id.item_basket_price_discount)
    TextView mItemBasketPriceDiscount;
    @BindView(R.id.item_basket_add)
    ImageView mItemBasketAdd;
    @BindView(R.id.item_basket_remove)
    ImageView mItemBasketRemove;
    @BindView(R.id.item_basket_more)
    ImageView mItemBasketMore;

    /**
     * Receives every tap; set once in the constructor.
     */
    private final BasketDataListener mBasketDataListener;

    BasketViewHolder(View itemView, BasketDataListener basketDataListener) {
        super(itemView);
        mBasketDataListener = basketDataListener;
        // Fills the @BindView fields and attaches the @OnClick handlers for this row.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows or hides the product card, the buttons and the undo bar.
     */
    void setLayoutsVisibility(int itemVisibility, int buttonsVisibility, int undoVisibility) {
        mItemLayout.setVisibility(itemVisibility);
        mButtonsLayout.setVisibility(buttonsVisibility);
        mUndoLayout.setVisibility(undoVisibility);
    }

    @OnClick(R.id.item_basket_add)
    void onAddClick() {
        // NO_POSITION means the row has no current adapter position, such as while it is being
        // removed, so the tap is dropped instead of reaching a wrong index.
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            mBasketDataListener.increaseQuantity(getAdapterPosition());
        }
    }

    @OnClick(R.id.item_basket_remove)
    void onRemoveClick() {
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // True means the row now waits for removal, so the undo bar replaces the card.
        if (mBasketDataListener.decreaseQuantity(getAdapterPosition())) {
            // Closed first so the edit action is not left revealed under the undo bar.
            mSwipeLayout.close(true);
            // INVISIBLE rather than GONE keeps the row's height, so the list does not shift while
            // removal waits.
            setLayoutsVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        }
    }

    @OnClick(R.id.item_basket_undo)
    void onUndoClick() {
        mBasketDataListener.stopRemoving(getAdapterPosition());
        // The reverse of onRemoveClick's switch: card and buttons back, undo bar hidden.
        setLayoutsVisibility(View.VISIBLE, View.VISIBLE, View.INVISIBLE);
    }

    @OnClick(R.id.item_basket_more)
    void onMoreClick() {
        // Toggles the swipe, animated both ways.
        if (mSwipeLayout.isOpened()) {
            mSwipeLayout.close(true);
        } else {
            mSwipeLayout.open(true);
        }
    }

    @OnClick(R.id.item_basket_edit)
    void onEditClick() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Closed at once, without animation, before the listener opens the edit.
            mSwipeLayout.close(false);
            mBasketDataListener.editItem(getAdapterPosition());
        }
    }
}
