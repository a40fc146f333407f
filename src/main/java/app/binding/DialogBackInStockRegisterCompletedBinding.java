/*
 * Wraps the dialog's inflated root: the constructor looks up the confirm button, retags the root
 * and attaches one click listener, and setViewModel only stores the view model that the listener
 * reads later. The binding keeps no dirty state, so invalidateAll and executeBindings do nothing
 * and hasPendingBindings returns false. The view model may therefore be set or changed at any time
 * after construction with no rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.InstanceHolder;
import app.home.NavigationViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_back_in_stock_register_completed (root tagged
 * layout/dialog_back_in_stock_register_completed_0): a message and a confirm button whose tap
 * sends the view model's navigation signal, which the dialog answers by dismissing itself.
 */
public class DialogBackInStockRegisterCompletedBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @Nullable
    protected NavigationViewModel mViewModel;

    public DialogBackInStockRegisterCompletedBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        // Clears the layout tag that inflation left on the root before the root is tagged with
        // this binding, so the root maps back to it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener reads the view model at click time, so it is attached once.
        confirmButton.setOnClickListener(v -> {
            NavigationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // With no view model bound, the tap does nothing.
                viewModel.getNavigationSignal().onNext(InstanceHolder.INSTANCE);
            }
        });
    }

    @NonNull
    public static DialogBackInStockRegisterCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and no attachment, so the caller places the returned root
        // itself.
        View root = inflater.inflate(R.layout.dialog_back_in_stock_register_completed, null, false);
        return new DialogBackInStockRegisterCompletedBinding(root, null);
    }

    @Nullable
    public NavigationViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable NavigationViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted. Null clears the view model, and a value of another type
        // returns false.
        if (variable == null || variable instanceof NavigationViewModel) {
            setViewModel((NavigationViewModel) variable);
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
