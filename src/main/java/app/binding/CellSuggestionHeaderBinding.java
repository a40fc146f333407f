/*
 * Holds the title view of a suggestion header cell and nothing else to bind, so every binding hook
 * is a no-op and no rebind is ever pending.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of cell_suggestion_header: the title of a suggestion group (categories, features). It has
 * no variables; the cell sets the title text itself.
 */
public class CellSuggestionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    public CellSuggestionHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.title = root.findViewById(R.id.title);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for the
        // view.
        setRootTag(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    /**
     * There is no state to mark dirty, so invalidating schedules nothing and hasPendingBindings
     * stays false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
