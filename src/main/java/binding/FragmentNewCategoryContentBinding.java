package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_new_category_content (root tagged layout/fragment_new_category_content_0); it binds no variable.
 */
public class FragmentNewCategoryContentBinding extends app.binding.PlainBinding {

    public FragmentNewCategoryContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Inflates fragment layout fragment_new_category_content and binds it. */
    @NonNull
    public static FragmentNewCategoryContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_new_category_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentNewCategoryContentBinding(root, null);
    }

    /** The categories of the gender, and the sub-categories of the selected one. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listCategory = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.list_category);

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listSubCategory = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.list_sub_category);
}
