/*
 * Builds a view tree around the fragment's root: the Flutter container, plus nested holders for
 * the bottom navigation layout, its included tabs binding and the IQ icon. Only the tabs binding
 * takes data. setViewModel marks bit 0x1 and requests a rebind, and executeBindings then hands the
 * view model to the tabs and runs the tabs' own pending bindings. invalidateAll and
 * hasPendingBindings also reach down to the tabs binding, so the outer binding refreshes and
 * reports the nested one as a single unit.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNavViewModel;
import binding.LayoutBottomNavigationBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of fragment_flutter_navigation as FlutterNavigationFragment uses it: the Flutter
 * container and the bottom navigation with its IQ icon, bound to the global navigation view model.
 */
public class FragmentFlutterNavigationBinding extends ViewDataBinding {

    @NonNull
    public final ViewGroup flutterViewContainer;

    @NonNull
    public final BottomNavigationWithSearchBar layoutBottomNavigation;

    @Nullable
    private HomeNavViewModel mViewModel;

    // 0x1 viewModel
    private long mDirtyFlags = 0x1L;

    public FragmentFlutterNavigationBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.flutterViewContainer = root.findViewById(R.id.flutter_view_container);
        // The nested holders are built from the included layout's root, so their ids are looked up
        // inside that subtree only.
        this.layoutBottomNavigation = new BottomNavigationWithSearchBar(root.findViewById(R.id.layout_bottom_navigation), bindingComponent);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called only after layoutBottomNavigation is assigned, because invalidateAll reaches into
        // the tabs binding through it.
        invalidateAll();
    }

    @NonNull
    public static FragmentFlutterNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_flutter_navigation, parent, attachToParent);
        // When attached, inflate returns the parent, so the new root is the parent's last child.
        // Otherwise the inflated view is the root.
        return new FragmentFlutterNavigationBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    @Nullable
    public HomeNavViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable HomeNavViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof HomeNavViewModel) {
            setViewModel((HomeNavViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the outer binding also marks the nested tabs binding for a full rebind.
        layoutBottomNavigation.bottomNavigationInclude.tabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tabs binding counts as pending here, even when this binding's own
        // flag is clear.
        return layoutBottomNavigation.bottomNavigationInclude.tabs.hasPendingBindings();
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
        if ((dirtyFlags & 0x1L) != 0) {
            // The view model is passed on only when it changed or after invalidateAll. For
            // example, flags of 0x1 pass it on, and flags of 0 skip this step.
            layoutBottomNavigation.bottomNavigationInclude.tabs.setViewModel(mViewModel);
        }
        // Flushes the tabs binding's pending work on every pass, so its own changes are applied
        // even when no view model was passed.
        executeBindingsOn(layoutBottomNavigation.bottomNavigationInclude.tabs);
    }

    /**
     * The views of layout_bottom_navigation_with_search_bar: the bottom navigation it includes.
     */
    public static final class BottomNavigationWithSearchBar {

        @NonNull
        public final View root;

        @NonNull
        public final BottomNavigationInclude bottomNavigationInclude;

        BottomNavigationWithSearchBar(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            this.root = root;
            this.bottomNavigationInclude = new BottomNavigationInclude(root.findViewById(R.id.bottom_navigation_include), bindingComponent);
        }
    }

    /**
     * The bottom navigation's binding with the IQ icon that layout_bottom_navigation includes.
     */
    public static final class BottomNavigationInclude {

        @NonNull
        public final LayoutBottomNavigationBinding tabs;

        @NonNull
        public final IqIcon layoutIqIcon;

        BottomNavigationInclude(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
            // The tabs binding wraps the include's root view directly, and the IQ icon is looked
            // up inside that same view.
            this.tabs = new LayoutBottomNavigationBinding(root, bindingComponent);
            this.layoutIqIcon = new IqIcon(root.findViewById(R.id.layout_iq_icon));
        }
    }

    /**
     * The views of layout_iq_icon_with_badge.
     */
    public static final class IqIcon {

        @NonNull
        public final View root;

        @NonNull
        public final ImageView iqIconImage;

        IqIcon(@NonNull View root) {
            this.root = root;
            this.iqIconImage = root.findViewById(R.id.iq_icon_image);
        }
    }
}
