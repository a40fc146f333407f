/*
 * Binds one app-setting row by hand. Each of the five setters stores its value and calls changed,
 * which raises the single dirty bit and requests a rebind, so several setter calls before the next
 * pass fold into one. executeBindings fills the label from the setting type and the value from
 * regionLabel. It also shows the divider from the two position flags and installs or removes the
 * click handler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import app.viewmodel.AppSettingType;
import app.viewmodel.AppSettingViewModel;

/**
 * Binding of layout cell_app_setting_menu_item (root tagged layout/cell_app_setting_menu_item_0); it binds viewModel, bindItem, notLast, last and regionLabel.
 */
public class CellAppSettingMenuItemBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final View divider;
    @Nullable
    private AppSettingViewModel mViewModel;
    @Nullable
    private AppSettingType mBindItem;
    private boolean mNotLast;
    private boolean mLast;
    @Nullable
    private String mRegionLabel;

    public CellAppSettingMenuItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        label = root.findViewById(R.id.label);
        value = root.findViewById(R.id.value);
        divider = root.findViewById(R.id.divider);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused; these variables can only be set through the typed setters below.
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
        final AppSettingViewModel viewModel = mViewModel;
        final AppSettingType item = mBindItem;
        // A null bindItem leaves the label with whatever text it already had.
        if (item != null) label.setText(item.getLabel());
        // A null regionLabel shows as empty text. The divider below needs both flags to agree:
        // notLast true with last false shows it, while last true or notLast false hides it.
        value.setText(mRegionLabel);
        // The divider separates this row from the next one, so the last row has none.
        divider.setVisibility(mNotLast && !mLast ? View.VISIBLE : View.GONE);
        // If either the view model or the item is missing, the listener is cleared and the row
        // stops handling taps. Otherwise a tap calls onItemClick with the item captured on this
        // pass.
        getRoot().setOnClickListener(viewModel == null || item == null ? null : v -> viewModel.onItemClick(item));
    }

    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable AppSettingViewModel viewModel) { mViewModel = viewModel; changed(); }

    @Nullable
    public AppSettingViewModel getViewModel() { return mViewModel; }

    public void setBindItem(@Nullable AppSettingType bindItem) { mBindItem = bindItem; changed(); }

    @Nullable
    public AppSettingType getBindItem() { return mBindItem; }

    public void setNotLast(boolean notLast) { mNotLast = notLast; changed(); }

    public boolean getNotLast() { return mNotLast; }

    public void setLast(boolean last) { mLast = last; changed(); }

    public boolean getLast() { return mLast; }

    public void setRegionLabel(@Nullable String regionLabel) { mRegionLabel = regionLabel; changed(); }

    @Nullable
    public String getRegionLabel() { return mRegionLabel; }
}
