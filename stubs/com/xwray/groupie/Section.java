// Stand-in for Groupie (com.xwray.groupie, not served here): a group whose rows are its header's
// rows, then its children's rows in order (or a placeholder group while the children show no row),
// then its footer's rows. Changes are reported to the parent group / adapter, and update() diffs
// the old and new body rows with DiffUtil.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Section implements Group and GroupDataObserver directly here; Groupie's Section extends
 * NestedGroup, so this one is no NestedGroup.
 */
public class Section implements Group, GroupDataObserver {
    private final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();
    /** The group shown instead of the children while they show no row (see refreshEmptyState). */
    @Nullable
    public Group placeholder;
    /** Whether the placeholder's rows are the body rows now. */
    public boolean isPlaceholderVisible;
    @Nullable
    private Group header;
    /** The group whose rows follow the body rows. */
    @Nullable
    public Group footer;
    private boolean hideWhenEmpty;

    public Section() {
    }

    public Section(@NonNull Collection<? extends Group> children) {
        addAll(children);
    }

    // ---- structure ----

    private int bodyItemCount() {
        int count = 0;
        for (Group g : children) count += g.getItemCount();
        return count;
    }

    private boolean placeholderShown() {
        return isPlaceholderVisible && placeholder != null;
    }

    /** The placeholder is shown while there is one and the children show no row. */
    private boolean placeholderWanted() {
        return placeholder != null && bodyItemCount() == 0;
    }

    public int getHeaderItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    public int getFooterItemCount() {
        return footer == null ? 0 : footer.getItemCount();
    }

    /** Rows of the body: the placeholder's while it is shown, else the children's. */
    private int shownBodyItemCount() {
        return placeholderShown() ? placeholder.getItemCount() : bodyItemCount();
    }

    public int getItemCountWithoutFooter() {
        return getHeaderItemCount() + shownBodyItemCount();
    }

    /** Rows shown before the given child. */
    private int offsetOf(Group child) {
        int offset = getHeaderItemCount();
        for (Group g : children) {
            if (g == child) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return getItemCountWithoutFooter() + getFooterItemCount();
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int headerCount = getHeaderItemCount();
        if (position < headerCount) return header.getItem(position);
        int start = headerCount;
        if (placeholderShown()) {
            int n = placeholder.getItemCount();
            if (position < start + n) return placeholder.getItem(position - start);
            start += n;
        } else {
            for (Group g : children) {
                int n = g.getItemCount();
                if (position < start + n) return g.getItem(position - start);
                start += n;
            }
        }
        if (position < start + getFooterItemCount()) return footer.getItem(position - start);
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int start = 0;
        List<Group> shown = new ArrayList<>();
        if (header != null) shown.add(header);
        if (placeholderShown()) shown.add(placeholder);
        else shown.addAll(children);
        if (footer != null) shown.add(footer);
        for (Group g : shown) {
            int p = g.getPosition(item);
            if (p >= 0) return start + p;
            start += g.getItemCount();
        }
        return -1;
    }

    public int getGroupCount() {
        return children.size();
    }

    @NonNull
    public Group getGroup(int position) {
        return children.get(position);
    }

    // ---- editing ----

    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int index, @NonNull Group group) {
        boolean hadPlaceholder = placeholderShown();
        int before = getItemCount();
        children.add(index, group);
        group.registerGroupDataObserver(this);
        afterBodyChange(hadPlaceholder, before, offsetOf(group), group.getItemCount(), true);
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) return;
        boolean hadPlaceholder = placeholderShown();
        int before = getItemCount();
        int start = getHeaderItemCount() + bodyItemCount();
        int added = 0;
        for (Group g : groups) {
            children.add(g);
            g.registerGroupDataObserver(this);
            added += g.getItemCount();
        }
        afterBodyChange(hadPlaceholder, before, start, added, true);
    }

    public void remove(@NonNull Group group) {
        int start = offsetOf(group);
        if (start < 0) return;
        boolean hadPlaceholder = placeholderShown();
        int before = getItemCount();
        int count = group.getItemCount();
        children.remove(group);
        group.unregisterGroupDataObserver(this);
        afterBodyChange(hadPlaceholder, before, start, count, false);
    }

    public void clear() {
        if (children.isEmpty()) return;
        boolean hadPlaceholder = placeholderShown();
        int before = getItemCount();
        int count = bodyItemCount();
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
        afterBodyChange(hadPlaceholder, before, getHeaderItemCount(), count, false);
    }

    /** Reports a body change, swapping the placeholder in or out when the body empties or fills. */
    private void afterBodyChange(boolean hadPlaceholder, int before, int start, int count, boolean inserted) {
        isPlaceholderVisible = placeholderWanted();
        boolean hasPlaceholder = placeholderShown();
        if (hadPlaceholder || hasPlaceholder) {
            // The placeholder came, went or stays: replace every body row.
            int headerCount = getHeaderItemCount();
            int bodyBefore = before - headerCount - getFooterItemCount();
            if (bodyBefore > 0) notifyRemoved(headerCount, bodyBefore);
            int bodyAfter = shownBodyItemCount();
            if (bodyAfter > 0) notifyInserted(headerCount, bodyAfter);
            return;
        }
        if (count == 0) return;
        if (inserted) notifyInserted(start, count);
        else notifyRemoved(start, count);
    }

    /**
     * Groupie hides a section's header and footer while its body is empty when this is set. This
     * stand-in has no header or footer, so the flag is only kept.
     */
    public void setHideWhenEmpty(boolean hide) {
        // The flag is stored but never read in this stub, so emptying the body leaves the header,
        // footer and placeholder as they are; Groupie's Section hides all of them while the body
        // is empty and this flag is set.
        this.hideWhenEmpty = hide;
    }

    public void setPlaceholder(@NonNull Group group) {
        removePlaceholder();
        placeholder = group;
        group.registerGroupDataObserver(this);
        refreshEmptyState();
    }

    public void removePlaceholder() {
        if (placeholder == null) return;
        boolean shown = placeholderShown();
        int count = placeholder.getItemCount();
        placeholder.unregisterGroupDataObserver(this);
        isPlaceholderVisible = false;
        placeholder = null;
        if (shown && count > 0) notifyRemoved(getHeaderItemCount(), count);
    }

    /** Shows the placeholder while the children show no row and hides it once they do. */
    public void refreshEmptyState() {
        boolean wanted = placeholderWanted();
        if (wanted == placeholderShown()) return;
        int headerCount = getHeaderItemCount();
        int before = shownBodyItemCount();
        isPlaceholderVisible = wanted;
        if (before > 0) notifyItemRangeRemoved(headerCount, before);
        int after = shownBodyItemCount();
        if (after > 0) notifyItemRangeInserted(headerCount, after);
    }

    /** Sets the group whose rows come before the body rows. */
    public void setHeader(@NonNull Group group) {
        removeHeader();
        header = group;
        group.registerGroupDataObserver(this);
        if (group.getItemCount() > 0) notifyItemRangeInserted(0, group.getItemCount());
    }

    public void removeHeader() {
        if (header == null) return;
        int count = header.getItemCount();
        header.unregisterGroupDataObserver(this);
        header = null;
        if (count > 0) notifyItemRangeRemoved(0, count);
    }

    /** Sets the group whose rows come after the body rows. */
    public void setFooter(@NonNull Group group) {
        removeFooter();
        footer = group;
        group.registerGroupDataObserver(this);
        if (group.getItemCount() > 0) notifyItemRangeInserted(getItemCountWithoutFooter(), group.getItemCount());
    }

    public void removeFooter() {
        if (footer == null) return;
        int count = footer.getItemCount();
        footer.unregisterGroupDataObserver(this);
        footer = null;
        if (count > 0) notifyItemRangeRemoved(getItemCountWithoutFooter(), count);
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    /** Replaces the children, notifying only the rows that differ (isSameAs / hasSameContentAs). */
    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        final int headerCount = getHeaderItemCount();
        final List<Item> oldItems = new ArrayList<>();
        for (int i = 0; i < shownBodyItemCount(); i++) oldItems.add(getItem(headerCount + i));
        for (Group g : children) g.unregisterGroupDataObserver(this);
        children.clear();
        for (Group g : newGroups) {
            children.add(g);
            g.registerGroupDataObserver(this);
        }
        isPlaceholderVisible = placeholderWanted();
        final List<Item> newItems = new ArrayList<>();
        for (int i = 0; i < shownBodyItemCount(); i++) newItems.add(getItem(headerCount + i));
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);
        diff.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyInserted(headerCount + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyRemoved(headerCount + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemMoved(Section.this, headerCount + fromPosition, headerCount + toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(Section.this, headerCount + position, count, payload);
            }
        });
    }

    static final class ItemDiff extends DiffUtil.Callback {
        private final List<Item> oldItems;
        private final List<Item> newItems;

        ItemDiff(List<Item> oldItems, List<Item> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
        }

        @Nullable
        @Override
        @SuppressWarnings("unchecked")
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
        }
    }

    // ---- observers ----

    private void notifyInserted(int start, int count) {
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(this, start, count);
    }

    private void notifyRemoved(int start, int count) {
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(this, start, count);
    }

    /** Tells the observers that rows were inserted at positionStart (rows of this section). */
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        notifyInserted(positionStart, itemCount);
    }

    /** Tells the observers that rows were removed from positionStart (rows of this section). */
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        notifyRemoved(positionStart, itemCount);
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
        observers.remove(observer);
    }

    /** Start of a child's rows inside this section, or -1 when the child is not shown. */
    private int shownOffsetOf(Group child) {
        if (child == header) return 0;
        if (child == footer) return getItemCountWithoutFooter();
        if (child == placeholder) return placeholderShown() ? getHeaderItemCount() : -1;
        return placeholderShown() ? -1 : offsetOf(child);
    }

    @Override
    public void onChanged(Group group) {
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onChanged(this);
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        int offset = shownOffsetOf(group);
        if (offset >= 0) notifyInserted(offset + positionStart, itemCount);
        else if (children.contains(group)) refreshEmptyState();
        else onChanged(group);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        int offset = shownOffsetOf(group);
        if (offset >= 0) notifyRemoved(offset + positionStart, itemCount);
        else onChanged(group);
        if (children.contains(group)) refreshEmptyState();
    }

    @Override
    public void onItemRangeChanged(Group group, int positionStart, int itemCount, Object payload) {
        int offset = shownOffsetOf(group);
        if (offset < 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(this, offset + positionStart, itemCount, payload);
    }

    @Override
    public void onItemMoved(Group group, int fromPosition, int toPosition) {
        int offset = shownOffsetOf(group);
        if (offset < 0) return;
        for (GroupDataObserver o : new ArrayList<>(observers)) o.onItemMoved(this, offset + fromPosition, offset + toPosition);
    }
}
