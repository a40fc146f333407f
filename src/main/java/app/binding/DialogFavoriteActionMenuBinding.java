/*
 * Keeps the status message in step with two observable fields of the bound view model.
 * setViewModel moves one shared field callback from the old model's messageResId and colorResId to
 * the new model's fields, marks the binding dirty and requests a rebind. The callback does the
 * same whenever either field changes. executeBindings then takes and clears the flags under the
 * lock and copies both fields into statusMessage. One bit, 0x1, stands for the view model and both
 * its fields, so any change rebinds the text and the colour together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites2.FavoriteActionMenuViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_favorite_action_menu (root tagged layout/dialog_favorite_action_menu_0):
 * the status message, in the text and colour the view model's messageResId and colorResId hold,
 * above the list of the product's favourite SKUs.
 */
public class DialogFavoriteActionMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusMessage;
    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected FavoriteActionMenuViewModel mViewModel;

    // dirty flags: 0x1 viewModel or one of its fields
    private long mDirtyFlags = 0x1L;

    /**
     * Both fields share this callback, so a change to either one sets the same bit and leads to a
     * single rebind pass.
     */
    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change that arrives during a pass is kept for the next pass instead of
            // being lost.
            synchronized (DialogFavoriteActionMenuBinding.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public DialogFavoriteActionMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.statusMessage = root.findViewById(R.id.status_message);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static DialogFavoriteActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_favorite_action_menu, parent, attachToParent);
        // When attached, inflate returns the parent rather than the new view, so the inflated root
        // is taken as the parent's last child.
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new DialogFavoriteActionMenuBinding(root, null);
    }

    @Nullable
    public FavoriteActionMenuViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable FavoriteActionMenuViewModel viewModel) {
        // The old model is detached first, so its later field changes no longer rebind this view.
        if (mViewModel != null) {
            mViewModel.getMessageResId().removeOnPropertyChangedCallback(fieldCallback);
            mViewModel.getColorResId().removeOnPropertyChangedCallback(fieldCallback);
        }
        mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.getMessageResId().addOnPropertyChangedCallback(fieldCallback);
            viewModel.getColorResId().addOnPropertyChangedCallback(fieldCallback);
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and null unbinds the view model.
        if (variable == null || variable instanceof FavoriteActionMenuViewModel) {
            setViewModel((FavoriteActionMenuViewModel) variable);
            return true;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteActionMenuViewModel viewModel = mViewModel;
        // The flags are cleared before this check, so with no view model the pass ends and the
        // view keeps its last text and colour.
        if ((dirtyFlags & 0x1L) == 0 || viewModel == null) return;
        Integer message = viewModel.getMessageResId().get();
        Integer color = viewModel.getColorResId().get();
        // A null resource id leaves that attribute unchanged. A colour id is resolved to a colour
        // int through the view's own context before it is applied.
        if (message != null) statusMessage.setText(message);
        if (color != null) statusMessage.setTextColor(ContextCompat.getColor(statusMessage.getContext(), color));
    }
}
