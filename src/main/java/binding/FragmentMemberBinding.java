package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_member (root tagged layout/fragment_member_0); it binds no variable.
 */
public class FragmentMemberBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The screen's toolbar, which the fragment sets as the activity's action bar. */
    @NonNull
    public final Toolbar toolbar;

    /** The logo shown while the screen loads; a child of the root FrameLayout. */
    @NonNull
    public final ImageView logo;

    /** The membership view model the layout reads; nothing in the layout binds to it yet. */
    @Nullable
    private ViewModel mViewModel;

    @Nullable
    private Boolean mIsQualtricsEnabled;

    /** The largest height of the card sheet, in pixels. */
    private int mMaxCount;

    /** The peek height of the card sheet, in pixels. */
    private int mSelectedIndex;

    public FragmentMemberBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.logo = root.findViewById(R.id.logo);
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

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Boolean getIsQualtricsEnabled() {
        return mIsQualtricsEnabled;
    }

    public void setIsQualtricsEnabled(@Nullable Boolean isQualtricsEnabled) {
        mIsQualtricsEnabled = isQualtricsEnabled;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    /**
     * Inflates fragment_member; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentMemberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMemberBinding(root, null);
    }
}
