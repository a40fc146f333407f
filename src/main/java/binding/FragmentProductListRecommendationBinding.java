/*
 * Wraps an inflated fragment_product_list_recommendation view whose views take no bound values.
 * The constructor looks up the toolbar and list container, ties the root to this binding and
 * schedules a first pass, and each pass only clears the dirty flag. inflate builds the view
 * detached from parent, adds it by hand when asked, then constructs the binding. setViewModel
 * stores a value that no pass reads.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_product_list_recommendation (root tagged layout/fragment_product_list_recommendation_0); it binds no variable.
 */
public class FragmentProductListRecommendationBinding extends ViewDataBinding {

    /**
     * Starts at 0x1, so hasPendingBindings reports true until the first executeBindings clears it.
     */
    private long mDirtyFlags = 0x1L;

    @NonNull
    public final Toolbar toolbar;

    /** Holds the product list child fragment. */
    @NonNull
    public final View productListContainer;

    /** The screen's view model; the layout binds nothing from it. */
    @Nullable
    protected Object mViewModel;

    public FragmentProductListRecommendationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.productListContainer = root.findViewById(R.id.product_list_container);
        // Clears the plain layout tag set by inflation, then stores this binding under the
        // dataBinding key, where the data binding library looks up a binding from its root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Inflates fragment_product_list_recommendation; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentProductListRecommendationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so attachment happens only
        // through the addView below, and only when parent is non-null.
        View root = inflater.inflate(R.layout.fragment_product_list_recommendation, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentProductListRecommendationBinding(root, null);
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so a generic setVariable call never reaches mViewModel; only
        // setViewModel sets it.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
