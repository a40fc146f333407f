/*
 * Wraps an inflated gender-switch dialog view: it finds the gender_list container once, tags the
 * root with this binding, and stores an untyped view model that nothing here reads. One dirty bit
 * keeps the data-binding cycle. The constructor and invalidateAll set it and schedule a rebind,
 * and executeBindings clears it without touching any view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_gender_switch (root tagged layout/dialog_gender_switch_0); it binds no variable.
 */
public class DialogGenderSwitchBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final LinearLayout genderList;

    /** The home view model; typed Object so that this binding does not depend on the home screen. */
    @Nullable private Object mViewModel;

    @NonNull
    public static DialogGenderSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no binding component, so the layout's root layout params
        // are not applied until the view is added somewhere.
        return new DialogGenderSwitchBinding(inflater.inflate(R.layout.dialog_gender_switch, null, false), null);
    }

    public DialogGenderSwitchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        genderList = root.findViewById(R.id.gender_list);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so generic variable calls do nothing and the model can only
        // be set through setViewModel.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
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
