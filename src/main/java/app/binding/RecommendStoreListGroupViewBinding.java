package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_recommend_store_list_group (root tagged layout/view_recommend_store_list_group_0); it binds no variable.
 */
public class RecommendStoreListGroupViewBinding extends PlainBinding {

    public RecommendStoreListGroupViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
