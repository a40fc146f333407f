package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.section.FilterGroup;
import app.filter.ui.FilterViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of cell_filter_group: the header of one filter section, showing the group's title. A tap
 * on the header opens or closes the section.
 */
public class CellFilterGroupBinding extends ViewDataBinding {

    @NonNull
    public final TextView filterGroupHeader;

    @Nullable
    private FilterViewModel mViewModel;

    @Nullable
    private FilterGroup mType;

    public CellFilterGroupBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.filterGroupHeader = root.findViewById(R.id.filter_group_header);
        setRootTag(root);
    }

    @Nullable
    public FilterViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable FilterViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public FilterGroup getType() {
        return mType;
    }

    /**
     * Shows the group's title on the header; a null group clears it.
     */
    public void setType(@Nullable FilterGroup type) {
        this.mType = type;
        if (type != null) {
            filterGroupHeader.setText(type.getTitle());
        } else {
            filterGroupHeader.setText(null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /** The header's title, and the arrow that shows whether the section is open. */
    @NonNull
    public final TextView titleView = getRoot().findViewById(R.id.filter_group_header);

    @NonNull
    public final android.widget.ImageView arrowView = getRoot().findViewById(R.id.arrow_view);

    /** The same title and arrow, under the names the section opener uses (FilterSectionOpener). */
    @NonNull
    public final TextView titleText = titleView;

    @NonNull
    public final android.widget.ImageView accordionIcon = arrowView;
}
