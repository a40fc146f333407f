package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.filter.section.FilterGroup;
import app.productlist2.ProductListBaseViewModel;

/**
 * Binding of cell_filter_item: one filter summary button of a product list. The button is one
 * TextView, named button by the binding and textView by the filter item that labels it. Variables:
 * the list's view model and the filter section the button opens.
 */
public abstract class BaseFilterButtonBinding extends ViewDataBinding {

    @NonNull
    public final TextView button;

    @NonNull
    public final TextView textView;

    @Nullable
    public ProductListBaseViewModel viewModel;

    @Nullable
    public FilterGroup filterSectionType;

    protected BaseFilterButtonBinding(Object bindingComponent, View root, TextView button) {
        super(bindingComponent, root, 1);
        this.button = button;
        this.textView = button;
    }

    public abstract void setViewModel(@Nullable ProductListBaseViewModel viewModel);

    public abstract void setFilterSectionType(@Nullable FilterGroup filterSectionType);

    @Nullable
    public FilterGroup getSectionType() {
        return filterSectionType;
    }

    /**
     * The section under the name the filter item sets it by.
     */
    public void setSectionType(@Nullable FilterGroup sectionType) {
        setFilterSectionType(sectionType);
    }
}
