/*
 * Shows orders in a RecyclerView as one flat list in which each run of adjacent orders with the
 * same status comes after a header row holding that status in upper case. setData flattens the
 * orders into AdapterData entries. getItemViewType reads each entry's type, onCreateViewHolder
 * inflates the matching row layout, and onBindViewHolder fills it in. Clicks on order rows go to
 * the OrdersList listener given to setOnClickListener, which may be null.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderMultiple;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProfileOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_ORDER = 1;
  private static final int TYPE_HEADER = 2;
  /**
   * The source and target patterns passed to Utils.changeDateFormat for each order's realisation
   * date.
   */
  private static final String OLD_DATE_FORMAT = "yyyy-MM-dd";
  private static final String NEW_DATE_FORMAT = "dd MMMM yyyy";

  /**
   * Headers and orders interleaved in display order; setData replaces the whole list and never
   * edits it in place.
   */
  private List<AdapterData> mData;

  private OrdersList mOnClickListener;

  public ProfileOrderAdapter(List<OrderMultiple> orders) {
    setData(orders);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_ORDER:
        return new ProfileOrderItemHolder(getViewType(parent, R.layout.item_order));
      case TYPE_HEADER:
        return new ProfileOrderInfoHolder(getViewType(parent, R.layout.item_order_group_info));
      // getItemViewType only returns the two constants above, because AdapterData's constructors
      // set no other type.
      default:
        return null;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final AdapterData item = getItem(position);

    switch (holder.getItemViewType()) {
      case TYPE_ORDER:
        final ProfileOrderItemHolder itemHolder = (ProfileOrderItemHolder) holder;

        new SpanHelper(itemHolder.mNumber.getContext(), itemHolder.mNumber)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, item.order.number())
                .setToTextView();

        // An order of type www keeps its arrow slot but hides it (INVISIBLE, not GONE), so the row
        // layout does not shift. A null type() would throw here.
        if (item.order.type().equals(ProfileOrdersFragment.WWW)) {
          itemHolder.mNext.setVisibility(View.INVISIBLE);
        } else {
          itemHolder.mNext.setVisibility(View.VISIBLE);
        }

        final String realisationDate =
                Utils.changeDateFormat(OLD_DATE_FORMAT, NEW_DATE_FORMAT, item.order.realisationDate());
        new SpanHelper(itemHolder.mRealizationDate.getContext(), itemHolder.mRealizationDate)
                .add(SpanType.TXT_WARM_GRAY, realisationDate)
                .setToTextView();

        new SpanHelper(itemHolder.mPrice.getContext(), itemHolder.mPrice)
                .add(
                        SpanType.TXT_ORANGE_BOLD,
                        itemHolder.mPrice.getContext().getString(R.string.basket_price, Double.parseDouble(item.order.total())))
                .setToTextView();

        // mOnClickListener is read when the row is clicked, not when it is bound, so a later
        // setOnClickListener(null) also disables rows that are already bound.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mOnClickListener != null) {
              OrderMultiple orderMultiple = item.order;
              mOnClickListener.onClickListener(orderMultiple);
            }
          }
        });
        break;
      case TYPE_HEADER:
        ((ProfileOrderInfoHolder) holder).mTitle.setText(item.title);
        break;
    }
  }

  public AdapterData getItem(int position) {
    return mData.get(position);
  }

  private View getViewType(ViewGroup parent, int id) {
    return LayoutInflater.from(parent.getContext())
            .inflate(id, parent, false);
  }

  /**
   * Rebuilds every row and calls notifyDataSetChanged, so every visible row is bound again.
   */
  public void updateList(ArrayList<OrderMultiple> allOrdersList) {
    setData(allOrdersList);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }

  @Override
  public int getItemViewType(int position) {
    return mData.get(position).type;
  }

  class ProfileOrderInfoHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.order_group_title)
    TextView mTitle;

    public ProfileOrderInfoHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  class ProfileOrderItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.order_number)
    TextView mNumber;
    @BindView(R.id.order_realization_date)
    TextView mRealizationDate;
    @BindView(R.id.order_price)
    TextView mPrice;
    @BindView(R.id.order_next)
    ImageView mNext;

    public ProfileOrderItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  /**
   * Set order statuses as headers and match all items between them.
   */
  private void setData(List<OrderMultiple> orders) {
    // Only adjacent orders are grouped. Statuses A, A, B, A give header A, two orders, header B,
    // one order, header A, one order. Input sorted by status therefore gets one header per status.
    mData = new ArrayList<>();
    String tempTitle = null;
    for (OrderMultiple order : orders) {

      // status() must not be null. The enum name is upper-cased before the comparison, so the
      // header text and the grouping key are the same string.
      String title = order.status().name().toUpperCase();

      if (tempTitle == null || !tempTitle.equals(title)) {
        mData.add(new AdapterData(title));
        tempTitle = title;
      }

      mData.add(new AdapterData(order));
    }
  }

  /**
   * Holds either a header title or an order, chosen by type; the field that type does not use
   * stays null.
   */
  class AdapterData {
    int type;
    OrderMultiple order;
    String title;

    public AdapterData(String title) {
      this.type = TYPE_HEADER;
      this.title = title;
    }

    public AdapterData(OrderMultiple order) {
      this.type = TYPE_ORDER;
      this.order = order;

    }
  }

  /**
   * Callback for taps on order rows; it receives the tapped row's order.
   */
  interface OrdersList {
    void onClickListener(OrderMultiple orderDetails);
  }

  public void setOnClickListener(OrdersList cupcakeList) {
    mOnClickListener = cupcakeList;
  }
}
