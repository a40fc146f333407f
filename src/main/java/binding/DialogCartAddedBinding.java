package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.CatalogueViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_cart_added (root tagged layout/dialog_cart_added_0): the add-to-cart
 * dialog's list (summary, flower notes or frequently bought products). The view model is held for
 * the dialog's cells; the layout binds no value of it.
 */
public class DialogCartAddedBinding extends app.binding.PlainBinding {

    @NonNull
    public final RecyclerView flowerCartedRecyclerView;

    @Nullable
    private CatalogueViewModel viewModel;

    public DialogCartAddedBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        flowerCartedRecyclerView = root.findViewById(R.id.flower_carted_recycler_view);
    }

    @Nullable
    public CatalogueViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable CatalogueViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public static DialogCartAddedBinding inflate(@NonNull LayoutInflater inflater) {
        return new DialogCartAddedBinding(inflater.inflate(R.layout.dialog_cart_added, null, false), null);
    }
}
