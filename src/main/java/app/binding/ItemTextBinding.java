package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.filter.section.KeywordSuggestionModel;
import app.filter.ui.SearchViewModel2;

/**
 * Abstract holder for one TextView and two variables, item and detail. A subclass implements both
 * setters.
 */
public abstract class ItemTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    /**
     * Both item and detail start null until set.
     */
    public KeywordSuggestionModel.FeatureEntry item;

    public SearchViewModel2 detail;

    public ItemTextBinding(Object _bindingComponent, View _root
        , TextView text
    ) {
        super(_bindingComponent, _root, 0);
        this.text = text;
    }

    public abstract void setItem(KeywordSuggestionModel.FeatureEntry item);

    public abstract void setDetail(SearchViewModel2 detail);
}
