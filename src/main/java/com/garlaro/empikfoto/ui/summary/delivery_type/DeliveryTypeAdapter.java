/*
 * RecyclerView adapter with one row per shipping method. Each row shows a localized name, a price
 * line and a carrier icon, and is drawn as checked when its id equals currentId. A tap updates
 * currentId, reports the new id to the OnPaperChanged listener, and rebinds the previously checked
 * row and the tapped row so that only one appears checked.
 */
package com.garlaro.empikfoto.ui.summary.delivery_type;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodType;

import java.util.ArrayList;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.ViewHolder> {

    private ArrayList<ShippingMethod> shippingMethods;
    private OnPaperChanged listener;
    /**
     * Chooses the icon for courier rows: the UPS image when true, DPD otherwise.
     */
    private boolean ups;
    /**
     * Id of the checked method. When it is null, no row is drawn as checked.
     */
    private Integer currentId;
    /**
     * Position of the row last bound as checked; it is used to redraw that row when the selection
     * moves. It starts at 0, so the first tap also rebinds row 0.
     */
    private int current = 0;

    DeliveryTypeAdapter(ArrayList<ShippingMethod> shippingMethods, OnPaperChanged listener, Integer currentId, boolean ups) {
        this.shippingMethods = shippingMethods;
        this.listener = listener;
        this.currentId = currentId;
        this.ups = ups;
    }

    /**
     * Maps the method type to a label, and the courier label includes the method's own name. A
     * null method, or a type with no case, gives "?".
     */
    public static String getShippingName(Resources resources, ShippingMethod shippingMethod) {
        if (shippingMethod != null) {
            switch (shippingMethod.shippingMethodType()) {
                case PickupPoint:
                    return resources.getString(R.string.delivery_type_pickup);
                case DeliveryPoint:
                    return resources.getString(R.string.delivery_type_pickup_zabka);
                case DeliveryAddress:
                    return resources.getString(R.string.delivery_courier, shippingMethod.name());
            }
        }
        return "?";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_delivery_type, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShippingMethod shippingMethod = shippingMethods.get(position);
        Resources resources = holder.name.getResources();
        holder.name.setText(getShippingName(resources, shippingMethod));

        // Only pickup points set the description inside this switch; the other two types get
        // theirs from the block below.
        switch (shippingMethod.shippingMethodType()) {
            case PickupPoint:
                holder.description.setText(resources.getString(R.string.delivery_type_cost, shippingMethod.price()));
                holder.icons.setImageResource(R.drawable.icon_empik);
                break;
            case DeliveryPoint:
                holder.icons.setImageResource(R.drawable.zabka);
                break;
            case DeliveryAddress:
                if (ups)
                    holder.icons.setImageResource(R.drawable.ups);
                else
                    holder.icons.setImageResource(R.drawable.dpd);
                break;
        }
        if (shippingMethod.shippingMethodType() != ShippingMethodType.PickupPoint) {
            // With no free-shipping threshold the text shows only the price; otherwise the price
            // and the threshold both go into the text.
            if (shippingMethod.freeIfOrderOver() == null) {
                holder.description.setText(resources.getString(R.string.delivery_type_cost, shippingMethod.price()));
            } else {
                holder.description.setText(resources.getString(R.string.delivery_type_cost_or, shippingMethod.price(), shippingMethod.freeIfOrderOver()));
            }
        }
        // id() is compared with equals, so a null currentId leaves every row unchecked. Binding
        // the checked row also refreshes current.
        if (shippingMethod.id().equals(currentId)) {
            holder.thick.setBackgroundResource(R.drawable.paper_checked);
            holder.root.setBackgroundResource(R.drawable.select_paper_border);
            current = position;
        } else {
            holder.thick.setBackgroundResource(R.drawable.paper_unchecked);
            holder.root.setBackgroundResource(R.drawable.select_paper_border_unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return shippingMethods.size();
    }

    /**
     * Receives the id of the newly selected method.
     */
    public interface OnPaperChanged {
        void shippingClick(Integer currentPaper);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.thick)
        ImageView thick;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.icons)
        ImageView icons;
        @BindView(R.id.root)
        RelativeLayout root;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.root)
        public void onItemClick() {
            // notifyItemChanged(current) reads current before any rebinding, so it targets the old
            // checked row, which then redraws unchecked. The tapped row then redraws checked and
            // becomes the new current. For example, moving from row 0 to row 2 rebinds row 0, then
            // row 2.
            currentId = shippingMethods.get(getAdapterPosition()).id();
            listener.shippingClick(currentId);
            notifyItemChanged(current);
            notifyItemChanged(getAdapterPosition());
        }
    }
}
