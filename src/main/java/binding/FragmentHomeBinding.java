/*
 * Builds the home screen's bindings. It finds the gender tab and main recycler, and wraps the
 * included toolbar, banner, gender tutorial, chat button and home tutorial views in their own
 * bindings, all given the same binding component. The two banner setters store their value and
 * forward it, cast to the banner binding's types, to quaroVexBanner, while the home view model is
 * only stored. One dirty bit keeps the rebind cycle, and executeBindings clears it without
 * touching any view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.binding.AppToolbarViewBinding;
import app.binding.HomeTutorialViewBinding;
import app.binding.LayoutIqChatButtonBinding;
import app.binding.QuaroVexBannerViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_home (root tagged layout/fragment_home_0), the native home: toolbar,
 * gender tabs, the home list and the overlays it includes. Its variables (the home view model, the
 * live station banner view model and banner) are held for the code that binds the screen; they are
 * typed Object so that the binding does not depend on the home screen's classes.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final AppToolbarViewBinding appToolbar;
    @NonNull public final TabLayout genderTab;
    @NonNull public final RecyclerView recyclerMain;
    @NonNull public final QuaroVexBannerViewBinding quaroVexBanner;
    @NonNull public final LayoutHomeSpinnerGenderTutorialBinding genderTutorial;
    @NonNull public final LayoutIqChatButtonBinding iqChatLayout;
    @NonNull public final HomeTutorialViewBinding homeTutorial;

    @Nullable private Object mViewModel;
    @Nullable private Object mQuaroVexBannerViewModel;
    @Nullable private Object mQuaroVexBanner;

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, attachToParent);
        // When attaching, inflate returns the parent, so the parent's last child is taken as the
        // new root; attachToParent true therefore needs a non-null parent.
        return new FragmentHomeBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    public FragmentHomeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        appToolbar = new AppToolbarViewBinding(root.findViewById(R.id.app_toolbar), bindingComponent);
        genderTab = root.findViewById(R.id.gender_tab);
        recyclerMain = root.findViewById(R.id.recycler_main);
        // Each included view gets its own binding built directly from the view found by id, so all
        // nested bindings are ready as soon as this constructor returns.
        quaroVexBanner = new QuaroVexBannerViewBinding(root.findViewById(R.id.quaro_vex_banner), bindingComponent);
        genderTutorial = new LayoutHomeSpinnerGenderTutorialBinding(root.findViewById(R.id.gender_tutorial), bindingComponent);
        iqChatLayout = new LayoutIqChatButtonBinding(root.findViewById(R.id.iq_chat_layout), bindingComponent);
        homeTutorial = new HomeTutorialViewBinding(root.findViewById(R.id.home_tutorial), bindingComponent);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the three variables are set only through their typed
        // setters.
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setQuaroVexBannerViewModel(@Nullable Object quaroVexBannerViewModel) {
        mQuaroVexBannerViewModel = quaroVexBannerViewModel;
        // The cast runs on every call, so a value that is not a QuaroVexViewModel throws
        // ClassCastException after the field has already been stored; null passes the cast and is
        // forwarded as null.
        quaroVexBanner.setViewModel((app.solvoria.QuaroVexViewModel) quaroVexBannerViewModel);
    }

    @Nullable
    public Object getQuaroVexBannerViewModel() {
        return mQuaroVexBannerViewModel;
    }

    public void setQuaroVexBanner(@Nullable Object quaroVexBanner) {
        mQuaroVexBanner = quaroVexBanner;
        // Same order as the view model setter: the field is stored first, then the value is cast
        // to QuaroVexBannerData and handed to the banner binding, so a wrong type fails with the
        // field already updated.
        this.quaroVexBanner.setBanner((app.productlist2.QuaroVexBannerData) quaroVexBanner);
    }

    @Nullable
    public Object getQuaroVexBanner() {
        return mQuaroVexBanner;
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
