/*
 * Looks up the toolbar's views once, at construction, and exposes them as fields that callers
 * configure directly. The binding itself sets nothing on them, since it has no variables and
 * executeBindings only clears the dirty flag.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_app_toolbar (root tagged layout/view_app_toolbar_0); it binds no variable.
 */
public class AppToolbarViewBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final Toolbar toolbar;
    @NonNull public final LinearLayout searchView;
    @NonNull public final ImageView searchIcon;
    @NonNull public final TextView searchHint;
    @NonNull public final TextView genderSwitchButton;

    public AppToolbarViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The trailing 0 declares no observed fields, so onFieldChange never has anything to react
        // to.
        super(bindingComponent, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        searchView = root.findViewById(R.id.search_view);
        searchIcon = root.findViewById(R.id.search_icon);
        searchHint = root.findViewById(R.id.search_hint);
        genderSwitchButton = root.findViewById(R.id.gender_switch_button);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll marks the binding dirty and requests the first rebind, which only clears
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag share the binding's lock, so hasPendingBindings sees the
        // update that invalidateAll makes.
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
