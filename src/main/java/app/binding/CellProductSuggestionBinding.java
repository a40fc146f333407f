/*
 * Binds one search suggestion row. The item's display name goes into the text view, passed through
 * the view model's highlightMatch when a view model is set. A tap on the row sends the item to the
 * view model's filter clicks. Setters mark dirty bits and request a rebind, and executeBindings
 * rebuilds the whole text whenever any bit is set.
 */
package app.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.filter.section.KeywordSuggestionModel;
import app.filter.ui.SearchViewModel2;
import com.dorritor.kr.catalogue.R;

/**
 * ProductSuggestionBinding of layout {@code CellProductSuggestionBinding}: the product suggestion row.
 */
public class CellProductSuggestionBinding extends ProductSuggestionBinding {

    /**
     * Dirty bits: 0x1 item, 0x2 view model, 0x4 full pass.
     */
    private long dirtyFlags = -1L;

    public CellProductSuggestionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (TextView) root.findViewById(R.id.text));
        setRootTag(root);
        // The listener is attached once and reads the item and view model at tap time, so a later
        // setItem or setViewModel needs no new listener. A tap before both are set does nothing.
        root.setOnClickListener(this::onRowClick);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable KeywordSuggestionModel.SuggestionItem item) {
        this.mItem = item;
        markDirty(0x1L);
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel2 viewModel) {
        this.mViewModel = viewModel;
        markDirty(0x2L);
    }

    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    /**
     * A tap sends the suggestion to the view model's product suggestion clicks.
     */
    private void onRowClick(View view) {
        SearchViewModel2 viewModel = mViewModel;
        KeywordSuggestionModel.SuggestionItem item = mItem;
        if (viewModel != null && item != null) {
            viewModel.getFilterClicks().onNext(item);
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Any bit rebuilds the text from both values, because the highlighted text depends on
        // both. For example, setItem alone leaves 0x1, and the text still passes through
        // highlightMatch.
        if ((flags & 0x7L) == 0L) {
            return;
        }
        KeywordSuggestionModel.SuggestionItem item = mItem;
        SearchViewModel2 viewModel = mViewModel;
        String title = item != null ? item.getDisplayName() : "";
        CharSequence shown = viewModel != null ? viewModel.highlightMatch(title) : title;
        text.setText(shown);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting the bits instead of OR-ing them loses nothing, because any nonzero bit
            // starts the same full pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable, so the item and view model reach this binding only through the
        // typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
