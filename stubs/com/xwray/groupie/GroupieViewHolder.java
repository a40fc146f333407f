// Stand-in for Groupie (com.xwray.groupie, not served here): the view holder of one row; it knows
// the item bound to it and forwards row clicks to the adapter's listener.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener clickForwarder = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(item, v);
            }
        }
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    /**
     * Only a click listener is taken here; Groupie's holder also takes an OnItemLongClickListener
     * and forwards long clicks, which this stub cannot do.
     */
    void bind(@NonNull Item item, @Nullable OnItemClickListener listener) {
        this.item = item;
        if (listener != null && item.isClickable()) {
            itemView.setOnClickListener(clickForwarder);
            this.onItemClickListener = listener;
        }
    }

    void unbind() {
        if (onItemClickListener != null && item != null && item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        this.item = null;
        this.onItemClickListener = null;
    }

    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
