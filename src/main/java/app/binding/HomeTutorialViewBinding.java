/*
 * Ties the home tutorial layout's root to a binding that holds its Lottie animation view and binds
 * no values. The constructor looks the view up by id, stores this binding on the root under
 * R.id.dataBinding and then invalidates, which schedules a rebind. Rebinding only clears the dirty
 * flag, so hasPendingBindings stays true from construction until the first executeBindings runs.
 */
package app.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_home_tutorial, the home tutorial overlay that fragment_home includes: no
 * variable, just its Lottie animation.
 */
public class HomeTutorialViewBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final LottieAnimationView animationView;

    public HomeTutorialViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        animationView = root.findViewById(R.id.animation_view);
        // Clears the root's plain tag first, so the binding is reachable only through the
        // R.id.dataBinding key set next.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
    }
}
