package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_ranking (root tagged layout/cell_home_ranking_0); it binds no variable.
 */
public class CellHomeRankingBinding extends PlainBinding {

    public CellHomeRankingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
