/*
 * Abstract base for the category suggestion row: it holds the two text views plus the last item
 * and view model. A subclass such as CellCategorySuggestionBinding implements both setters and
 * does the actual binding; those setters must store into mItem and mViewModel for the getters to
 * return them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.section.KeywordSuggestionModel;
import app.filter.ui.SearchViewModel2;

/**
 * Binding of cell_category_suggestion: one category suggestion, its title highlighted against the
 * typed query and its gender / category path below.
 */
public abstract class CategorySuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView label;

    protected CategorySuggestionBinding(Object bindingComponent, View root, TextView text, TextView label) {
        // Zero observed fields: nothing here is watched for changes, so the views update only when
        // a subclass setter asks for a rebind.
        super(bindingComponent, root, 0);
        this.text = text;
        this.label = label;
    }

    @Nullable
    protected KeywordSuggestionModel.CategoryEntry mItem;

    @Nullable
    protected SearchViewModel2 mViewModel;

    @Nullable
    public KeywordSuggestionModel.CategoryEntry getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable KeywordSuggestionModel.CategoryEntry item);

    @Nullable
    public SearchViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel2 viewModel);
}
