// Stand-in for Groupie (com.xwray.groupie, not served here): a RecyclerView.Adapter over a list of
// groups, flattening them to rows. Each row's view type is its item's layout, inflated and handed
// to the item's createViewHolder; group changes are forwarded as RecyclerView notifications.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    private int spanCount = 1;
    /** The item whose view type was asked for last, so onCreateViewHolder can use it. */
    @Nullable
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group g : groups) count += g.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        lastItemForViewTypeLookup = item;
        return item.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    private Item itemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = itemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The payload variant below does the work.
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        item.bindWith(holder, position, payloads, onItemClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item != null && item.isRecyclable();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) item.onViewDetachedFromWindow(holder);
    }

    // ---- rows and groups ----

    @NonNull
    public Item getItem(int position) {
        int start = 0;
        for (Group g : groups) {
            int n = g.getItemCount();
            if (position < start + n) return g.getItem(position - start);
            start += n;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    public int getAdapterPosition(@NonNull Item item) {
        int start = 0;
        for (Group g : groups) {
            int p = g.getPosition(item);
            if (p >= 0) return start + p;
            start += g.getItemCount();
        }
        return -1;
    }

    /** First adapter row of a top-level group, or -1. */
    private int adapterPositionOf(Group group) {
        int start = 0;
        for (Group g : groups) {
            if (g == group) return start;
            start += g.getItemCount();
        }
        return -1;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getTopLevelGroup(int position) {
        return groups.get(position);
    }

    public void add(@NonNull Group group) {
        add(groups.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        groups.add(index, group);
        group.registerGroupDataObserver(this);
        int start = adapterPositionOf(group);
        if (group.getItemCount() > 0) notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int added = 0;
        for (Group g : newGroups) {
            groups.add(g);
            g.registerGroupDataObserver(this);
            added += g.getItemCount();
        }
        if (added > 0) notifyItemRangeInserted(start, added);
    }

    public void remove(@NonNull Group group) {
        int start = adapterPositionOf(group);
        if (start < 0) return;
        int count = group.getItemCount();
        groups.remove(group);
        group.unregisterGroupDataObserver(this);
        if (count > 0) notifyItemRangeRemoved(start, count);
    }

    /** Removes the top-level group that shows the given adapter row. */
    public void removeGroupAtAdapterPosition(int position) {
        int start = 0;
        for (Group g : groups) {
            int n = g.getItemCount();
            if (position < start + n) {
                remove(g);
                return;
            }
            start += n;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + start + " items");
    }

    public void clear() {
        for (Group g : groups) g.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces the groups, notifying only the rows that differ. */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        List<Item> oldItems = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) oldItems.add(getItem(i));
        for (Group g : groups) g.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group g : newGroups) {
            groups.add(g);
            g.registerGroupDataObserver(this);
        }
        List<Item> newItems = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) newItems.add(getItem(i));
        DiffUtil.calculateDiff(new Section.ItemDiff(oldItems, newItems), detectMoves).dispatchUpdatesTo(this);
    }

    // ---- GroupDataObserver: a group's own positions are shifted to adapter positions ----

    @Override
    public void onChanged(Group group) {
        // A change to any one group redraws every row in this stub. Groupie notifies only that
        // group's own rows, as a range change from its first adapter position.
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(adapterPositionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(adapterPositionOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        notifyItemRangeChanged(adapterPositionOf(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int start = adapterPositionOf(group);
        notifyItemMoved(start + fromPosition, start + toPosition);
    }
}
