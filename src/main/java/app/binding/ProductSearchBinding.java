package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_product_search: the container that the search screen's fragment stack
 * lives in.
 */
public abstract class ProductSearchBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    protected ProductSearchBinding(Object bindingComponent, View root, FrameLayout fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}
