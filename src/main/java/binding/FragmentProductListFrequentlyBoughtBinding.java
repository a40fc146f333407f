package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_product_list_frequently_bought (root tagged layout/fragment_product_list_frequently_bought_0); it binds no variable.
 * The screen sets its view model on it; the layout binds nothing from it.
 */
public class FragmentProductListFrequentlyBoughtBinding extends app.binding.PlainBinding {

    @NonNull
    public final Toolbar toolbar;

    /** Holds the product list child fragment. */
    @NonNull
    public final View productListContainer;

    @Nullable
    protected Object mViewModel;

    public FragmentProductListFrequentlyBoughtBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.productListContainer = root.findViewById(R.id.product_list_container);
    }

    /**
     * Inflates fragment_product_list_frequently_bought; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentProductListFrequentlyBoughtBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_list_frequently_bought, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentProductListFrequentlyBoughtBinding(root, null);
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
