/*
 * Binding for a no-suggestions row whose text view keeps the text set in the layout. It passes
 * that view to its parent and has no variables, so each override does nothing or reports nothing
 * pending.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * NoSearchSuggestionBinding of layout {@code cell_no_search_suggstion}: the text comes from the
 * layout, so nothing is bound.
 */
public class CellNoSearchSuggstionBinding extends NoSearchSuggestionBinding {

    public CellNoSearchSuggstionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The view with id text must be a TextView in this layout, or the cast throws a
        // ClassCastException.
        super(bindingComponent, root, (TextView) root.findViewById(R.id.text));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
