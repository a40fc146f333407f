package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of FashionTasteBinding: the fashion taste header binding (title and taste
 * grid) under the name the generated class extends.
 */
public abstract class FashionTasteBaseBinding extends FashionTasteHeaderBinding {

    protected FashionTasteBaseBinding(@NonNull View root, @NonNull TextView titleView, @NonNull RecyclerView recyclerView,
                                      @Nullable DataBindingComponent bindingComponent) {
        super(root, titleView, recyclerView, bindingComponent);
    }
}
