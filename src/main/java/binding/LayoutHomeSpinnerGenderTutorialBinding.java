/*
 * Wraps an inflated layout_home_spinner_gender_tutorial view and exposes its container and gender
 * list. It takes no variables, so each binding pass does nothing but clear the dirty flag.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout layout_home_spinner_gender_tutorial (root tagged layout/layout_home_spinner_gender_tutorial_0); it binds no variable.
 */
public class LayoutHomeSpinnerGenderTutorialBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final FrameLayout container;
    @NonNull public final LinearLayout genderList;

    public LayoutHomeSpinnerGenderTutorialBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        container = root.findViewById(R.id.container);
        genderList = root.findViewById(R.id.gender_list);
        // Clears the inflation tag, then registers this binding on the root under the dataBinding
        // key so the library can find it from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a pass; hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so a generic setVariable call stores nothing here.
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
