package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_ranking_product (root tagged layout/cell_ranking_product_0); it binds no variable.
 */
public class CellRankingProductBinding extends RankingProductBinding {

    public CellRankingProductBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
