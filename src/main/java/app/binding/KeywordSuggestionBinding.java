/*
 * Abstract binding for a keyword suggestion cell: it holds one text view, plus the suggestion
 * entry and the search view model that a subclass binds through the abstract setters. The
 * constructor passes zero observed fields to the superclass, so no field inside the entry or the
 * model is watched for changes.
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
 * Binding of cell_keyword_suggestion: one keyword suggestion, its title highlighted against the
 * typed query.
 */
public abstract class KeywordSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected KeywordSuggestionBinding(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @Nullable
    protected KeywordSuggestionModel.KeywordEntry mItem;

    @Nullable
    protected SearchViewModel2 mViewModel;

    @Nullable
    public KeywordSuggestionModel.KeywordEntry getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable KeywordSuggestionModel.KeywordEntry item);

    @Nullable
    public SearchViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel2 viewModel);
}
