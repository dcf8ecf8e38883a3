/*
 * Shows collage layouts in a list. Each item gets its image, the number of photos it takes, a
 * highlight if it is the current choice, and a dimmed look if it needs more photos than are
 * available. The fragment builds the adapter with the list, the starting choice and the photo
 * limit, then attaches a click listener. A click records the new position and passes it to that
 * listener. Clicks do nothing until a listener is set.
 */
package com.garlaro.empikfoto.ui.collage.collage_type;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.Collage;
import com.garlaro.empikfoto.ui.photos.IClickListener;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.util.ArrayList;

class CollageTypeAdapter extends RecyclerView.Adapter<CollageTypeAdapter.ViewHolder> {

    private ArrayList<Collage> mCollagesList;
    /**
     * This value is unboxed when compared with an int during binding, so it must not be null; -1
     * matches no position.
     */
    private Integer mPositionClicked;
    private IClickListener mListener;
    /**
     * Any collage that needs more photos than this limit is drawn faded.
     */
    private int mMaxItems;

    CollageTypeAdapter(ArrayList<Collage> list, Integer positionClicked, Integer maxItems) {
        mCollagesList = list;
        mPositionClicked = positionClicked;
        mMaxItems = maxItems;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collage_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Collage collage = mCollagesList.get(position);

        // The image is looked up by the resource name that the collage stores, using the item's
        // context.
        holder.mImage.setImageResource(Utils.getImageResourceFromName(holder.itemView.getContext(), collage.image()));

        // The highlight comes from the stored clicked position, so it changes on screen only when
        // an item is bound again.
        if (holder.getAdapterPosition() == mPositionClicked)
            holder.mImage.setBackgroundColor(ContextCompat.getColor(holder.mImage.getContext(), R.color.whiteFour));
        else
            holder.mImage.setBackgroundColor(ContextCompat.getColor(holder.mImage.getContext(), android.R.color.transparent));

        // For example, with a limit of 4, a collage of 6 items is drawn at 0.4 alpha and one of 4
        // at full alpha. The else branch resets alpha because recycled views may still be faded.
        if (collage.items().size() > mMaxItems) {
            holder.itemView.setAlpha(0.4f);
        } else {
            holder.itemView.setAlpha(1.f);
        }

        // The label shows how many photos the collage holds, for example "6".
        new SpanHelper(holder.mNumber.getContext(), holder.mNumber)
                .add(SpanType.TXT_WARM_GRAY_BOLD, Integer.toString(collage.items().size()))
                .setToTextView();

        // A new listener is set on each bind. It reads the holder's current adapter position when
        // clicked, not the position it was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mPositionClicked = holder.getAdapterPosition();
                    mListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCollagesList.size();
    }

    public void setOnClickListener(IClickListener listener) {
        mListener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_type_item)
        ImageView mImage;
        @BindView(R.id.collage_type_item_number)
        TextView mNumber;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
