package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_trending_words (root tagged layout/cell_trending_words_0); it binds no variable.
 */
public class CellTrendingWordsBinding extends app.binding.PlainBinding {

    public CellTrendingWordsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The trending word's title. */
    @NonNull
    public final android.widget.TextView text = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.text);
}
