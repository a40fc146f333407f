package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_ranking_list_container (root tagged layout/view_ranking_list_container_0); it binds no variable.
 */
public class RankingListContainerViewBinding extends PlainBinding {

    public RankingListContainerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
