/*
 * Binds one option row of a chat settings menu: the option's label and checked state, the divider
 * under it, and a tap handler that passes the option to the view model. Each typed setter stores
 * its value, sets the single dirty bit and requests a rebind. executeBindings then reads all four
 * values at once and clears the bit.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import app.viewmodel.IqChatSettingOption;
import app.viewmodel.IqChatSettingViewModel;

/**
 * Binding of layout cell_iq_chat_setting_menu_item (root tagged layout/cell_iq_chat_setting_menu_item_0); it binds viewModel, bindItem, notLast and last.
 */
public class CellIqChatSettingMenuItemBinding extends ViewDataBinding {

    /**
     * One bit covers all four variables. It starts set, so the first pass binds whatever has been
     * supplied by then.
     */
    private long mDirtyFlags = 0x1L;

    @NonNull
    public final CheckedTextView label;
    @NonNull
    public final View divider;
    @Nullable
    private IqChatSettingViewModel mViewModel;
    @Nullable
    private IqChatSettingOption mBindItem;
    private boolean mNotLast;
    private boolean mLast;

    public CellIqChatSettingMenuItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        label = root.findViewById(R.id.label);
        divider = root.findViewById(R.id.divider);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Variables are set only through the typed setters below; the generic path accepts none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        final IqChatSettingViewModel viewModel = mViewModel;
        final IqChatSettingOption item = mBindItem;
        // With a null item the label keeps the text and checked state it last showed.
        if (item != null) {
            label.setText(item.getLabel());
            label.setChecked(item.getSelected());
        }
        // The divider separates this row from the next one, so the last row has none.
        divider.setVisibility(mNotLast && !mLast ? View.VISIBLE : View.GONE);
        // The listener is replaced on every pass and cleared when either value is null, so a tap
        // never reaches a view model without an option. It captures the values read at the start
        // of this pass.
        getRoot().setOnClickListener(viewModel == null || item == null ? null : v -> viewModel.onItemClick(item));
    }

    /**
     * Every setter goes through here, so any single change rebinds all the views.
     */
    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable IqChatSettingViewModel viewModel) { mViewModel = viewModel; changed(); }

    @Nullable
    public IqChatSettingViewModel getViewModel() { return mViewModel; }

    public void setBindItem(@Nullable IqChatSettingOption bindItem) { mBindItem = bindItem; changed(); }

    @Nullable
    public IqChatSettingOption getBindItem() { return mBindItem; }

    public void setNotLast(boolean notLast) { mNotLast = notLast; changed(); }

    public boolean getNotLast() { return mNotLast; }

    public void setLast(boolean last) { mLast = last; changed(); }

    public boolean getLast() { return mLast; }
}
