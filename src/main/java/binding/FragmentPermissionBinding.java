package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import app.usecase.UseCaseViewModel;
import bridgemodel.PermissionType;

/**
 * Binding of layout fragment_permission (root tagged layout/fragment_permission_0); it binds viewModel, globalNavigationViewModel, permissionType and isDialogDisplay.
 */
public class FragmentPermissionBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The toolbar that the screen form (not the dialog form) sets as the action bar. */
    @NonNull
    public final Toolbar toolbar;

    /** Accepts: the screen asks the system for the permission (or, with none to ask, closes accepted). */
    @NonNull
    public final android.widget.Button acceptButton;

    /** Declines: the dialog closes denied. */
    @NonNull
    public final android.widget.Button denyButton;

    @Nullable
    protected UseCaseViewModel mViewModel;
    @Nullable
    protected ViewModel mGlobalNavigationViewModel;
    @Nullable
    protected PermissionType mPermissionType;
    protected boolean mIsDialogDisplay;

    public FragmentPermissionBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.acceptButton = root.findViewById(R.id.permission_accept_button);
        this.denyButton = root.findViewById(R.id.permission_deny_button);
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

    /**
     * Inflates fragment_permission; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentPermissionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentPermissionBinding(root, null);
    }

    public void setViewModel(@Nullable UseCaseViewModel viewModel) {
        this.mViewModel = viewModel;
        // A tap on accept or deny goes to the view model's openAccept or openDeny.
        acceptButton.setOnClickListener(viewModel == null ? null : v -> viewModel.getOpenAccept().onNext(app.config.InstanceHolder.INSTANCE));
        denyButton.setOnClickListener(viewModel == null ? null : v -> viewModel.getOpenDeny().onNext(app.config.InstanceHolder.INSTANCE));
        requestRebind();
    }

    @Nullable
    public UseCaseViewModel getViewModel() {
        return mViewModel;
    }

    public void setGlobalNavigationViewModel(@Nullable ViewModel globalNavigationViewModel) {
        this.mGlobalNavigationViewModel = globalNavigationViewModel;
        requestRebind();
    }

    @Nullable
    public ViewModel getGlobalNavigationViewModel() {
        return mGlobalNavigationViewModel;
    }

    /** The permission that the screen asks for. */
    public void setPermissionType(@Nullable PermissionType permissionType) {
        this.mPermissionType = permissionType;
        requestRebind();
    }

    @Nullable
    public PermissionType getPermissionType() {
        return mPermissionType;
    }

    /** Whether the screen shows as a dialog (no toolbar) rather than as a pushed screen. */
    public void setIsDialogDisplay(boolean isDialogDisplay) {
        this.mIsDialogDisplay = isDialogDisplay;
        if (toolbar != null) {
            toolbar.setVisibility(isDialogDisplay ? View.GONE : View.VISIBLE);
        }
        requestRebind();
    }

    public boolean getIsDialogDisplay() {
        return mIsDialogDisplay;
    }
}
