/*
 * Wraps an inflated fragment_child_category view in a PlainBinding without looking up any child
 * view. inflate builds the view unattached and adds it to parent only when attachToParent is set
 * and parent is non-null, so the binding always wraps the new view.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_child_category (root tagged layout/fragment_child_category_0); it binds no variable.
 */
public class FragmentChildCategoryBinding extends app.binding.PlainBinding {

    public FragmentChildCategoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Inflates fragment layout fragment_child_category and binds it. */
    @NonNull
    public static FragmentChildCategoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_child_category, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentChildCategoryBinding(root, null);
    }
}
