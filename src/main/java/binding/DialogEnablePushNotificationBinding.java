/*
 * Sends the dialog's button clicks to the bound PushNotificationViewModel. The open-settings
 * button feeds its openAppSettingClicks stream and the close button feeds its closeDialog stream.
 * Each listener reads the view model when the click happens, so setViewModel can come after
 * construction and can be changed later. The dirty bit follows the usual cycle: invalidateAll sets
 * it and executeBindings clears it without writing to any view.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import app.message2.PushNotificationViewModel;
import events.ClickEvent;

/**
 * Binding of layout dialog_enable_push_notification (root tagged layout/dialog_enable_push_notification_0); it binds the view model's two button streams.
 */
public class DialogEnablePushNotificationBinding extends ViewDataBinding {

    /**
     * The one dirty bit. It is set until the first binding pass runs.
     */
    private long mDirtyFlags = 0x1L;

    /** The "do not show again" check box. */
    @NonNull
    public final CheckBox selectCheckBox;

    @Nullable
    private PushNotificationViewModel mViewModel;

    public DialogEnablePushNotificationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.selectCheckBox = root.findViewById(R.id.select_check_box);
        // The two buttons report their clicks to the bound view model's streams.
        root.findViewById(R.id.open_app_setting_button).setOnClickListener(view -> {
            // A click that comes before setViewModel, or after it is set to null, is dropped.
            if (mViewModel != null) mViewModel.getOpenAppSettingClicks().onNext(ClickEvent.INSTANCE);
        });
        root.findViewById(R.id.close_button).setOnClickListener(view -> {
            if (mViewModel != null) mViewModel.getCloseDialog().onNext(ClickEvent.INSTANCE);
        });
        root.setTag(null);
        // Data binding finds this object again through this tag on the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(@Nullable PushNotificationViewModel viewModel) {
        // Only stores the view model. The listeners attached in the constructor pick it up on
        // their next click.
        this.mViewModel = viewModel;
    }

    @Nullable
    public PushNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the view model must be set through setViewModel.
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
        // No fields are observed, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view takes a bound value, so the pass only clears the bit under the lock that
            // hasPendingBindings also takes.
            mDirtyFlags = 0;
        }
    }
}
