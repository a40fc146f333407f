package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout fragment_child_category_content (root tagged
 * layout/fragment_child_category_content_0): the list of a gender's class categories; it binds no
 * variable.
 */
public class FragmentChildCategoryContentBinding extends app.binding.PlainBinding {

    @NonNull
    public final RecyclerView list;

    public FragmentChildCategoryContentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.list = (RecyclerView) root;
    }

    /** Inflates fragment layout fragment_child_category_content and binds it. */
    @NonNull
    public static FragmentChildCategoryContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_child_category_content, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentChildCategoryContentBinding(root, null);
    }
}
