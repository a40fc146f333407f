/*
 * Holds one suggestion cell's text view and the two values it binds, a suggestion item and the
 * search view model. Subclasses implement the setters, which store these fields and bind them,
 * while the getters here only read them back.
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
 * Binding of cell_product_suggestion: one product (category) suggestion, its name highlighted against the
 * typed query.
 */
public abstract class ProductSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected ProductSuggestionBinding(Object bindingComponent, View root, TextView text) {
        // Zero observed fields: neither variable is watched for changes, so a new value takes
        // effect only through its setter.
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @Nullable
    protected KeywordSuggestionModel.SuggestionItem mItem;

    @Nullable
    protected SearchViewModel2 mViewModel;

    @Nullable
    public KeywordSuggestionModel.SuggestionItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable KeywordSuggestionModel.SuggestionItem item);

    @Nullable
    public SearchViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SearchViewModel2 viewModel);
}
