package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_message_list (root tagged layout/fragment_message_list_0); it binds no variable.
 */
public class FragmentMessageListBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The header toolbar, which the fragment sets as the activity's action bar. */
    @NonNull
    public final Toolbar navigationHeader;

    /** The banner list above the tabs. */
    @NonNull
    public final RecyclerView ordersBanner;

    /** The tabs, set up with {@link #pager}. */
    @NonNull
    public final TabLayout messageTabLayout;

    /** The pager holding one page per message tab. */
    @NonNull
    public final ViewPager pager;

    /** The message list view model the layout reads; nothing in the layout binds to it yet. */
    @Nullable
    private ViewModel mVm;

    /** Whether the second variant (with the Order Status tab) is shown. */
    @Nullable
    private Boolean mIsSecondVariant;

    public FragmentMessageListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.navigationHeader = root.findViewById(R.id.navigation_header);
        this.ordersBanner = root.findViewById(R.id.orders_banner);
        this.messageTabLayout = root.findViewById(R.id.message_tab_layout);
        this.pager = root.findViewById(R.id.pager);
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
    public ViewModel getVm() {
        return mVm;
    }

    public void setVm(@Nullable ViewModel vm) {
        mVm = vm;
    }

    @Nullable
    public Boolean getIsSecondVariant() {
        return mIsSecondVariant;
    }

    public void setIsSecondVariant(@Nullable Boolean isSecondVariant) {
        mIsSecondVariant = isSecondVariant;
    }

    /**
     * Inflates fragment_message_list; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentMessageListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMessageListBinding(root, null);
    }
}
