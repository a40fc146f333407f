/*
 * Wraps the inflated suggestion layout and exposes its single RecyclerView. With no variables and
 * no dirty state, the binding never schedules a rebind: invalidateAll and executeBindings do
 * nothing and hasPendingBindings is always false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of fragment_search_suggestion: one tab of typeahead suggestions, a single list.
 */
public class FragmentSearchSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSearchSuggestionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // Stores this binding under the data binding tag on the root, so the binding can be found
        // from the view.
        setRootTag(root);
    }

    /**
     * Inflates fragment_search_suggestion; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentSearchSuggestionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent while returning the root itself, which is then added only when asked and parent
        // is non-null.
        View root = inflater.inflate(R.layout.fragment_search_suggestion, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentSearchSuggestionBinding(root, null);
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

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
