package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of cell_no_search_suggstion: the row shown when a suggestion group is empty.
 */
public abstract class NoSearchSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    protected NoSearchSuggestionBinding(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, 0);
        this.text = text;
    }
}
