package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.CatalogueViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_flower_add_to_cart_section (root tagged
 * layout/cell_flower_add_to_cart_section_0): the nested list of flower restriction rows that
 * FlowerCartSection fills. The view model is held for the rows; the layout binds no value of it.
 */
public class CellFlowerAddToCartSectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView flowerRestrictionsRecyclerView;
    /** The section's block, the root of the layout. */
    @NonNull
    public final View flowerRestrictionsLayout;

    @Nullable
    protected CatalogueViewModel mViewModel;

    public CellFlowerAddToCartSectionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.flowerRestrictionsRecyclerView = root.findViewById(R.id.flower_restrictions_recycler_view);
        this.flowerRestrictionsLayout = root;
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Nullable
    public CatalogueViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable CatalogueViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof CatalogueViewModel) {
            setViewModel((CatalogueViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
