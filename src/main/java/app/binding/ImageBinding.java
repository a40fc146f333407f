package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a single ImageView, with no variables or setters.
 */
public abstract class ImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    public ImageBinding(Object _bindingComponent, View _root
        , ImageView image
    ) {
        super(_bindingComponent, _root, 0);
        this.image = image;
    }
}
