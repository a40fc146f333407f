/*
 * Binds a banner's promotional text and background colour to the root view and shows the banner
 * only while a view model says so. Each setter writes the views at once rather than waiting for a
 * rebind. A property callback on the view model's isBannerVisible redraws the banner on each
 * change, and a tap on the root pushes the banner's link, analytics category and label into the
 * view model's analytics stream.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import android.graphics.Color;

import app.productlist2.QuaroVexBannerData;
import app.quarovex.model.QuaroVexAnalytics;
import app.solvoria.QuaroVexViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_live_station_banner (root tagged layout/view_live_station_banner_0), the
 * live station banner over the home list. It binds banner (its promotion text and background
 * colour) and viewModel: the banner shows while the view model's isBannerVisible is set, and a tap
 * hands the banner's link and analytics values to the view model's analytics (bannerClicked).
 */
public class QuaroVexBannerViewBinding extends ViewDataBinding {

    /**
     * Starts dirty so the first executeBindings binds; invalidateAll sets it back to 1 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = 0x1L;

    @NonNull public final ImageView bannerImage;
    @NonNull public final ImageView signalImage;
    @NonNull public final TextView title;

    @Nullable private QuaroVexBannerData mBanner;
    @Nullable private QuaroVexViewModel mViewModel;

    /**
     * Registered only on the current view model, so each of its visibility changes reruns
     * bindViews.
     */
    private final Observable.OnPropertyChangedCallback visibilityCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            bindViews();
        }
    };

    public QuaroVexBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        bannerImage = root.findViewById(R.id.banner_image);
        signalImage = root.findViewById(R.id.signal_image);
        title = root.findViewById(R.id.title);
        // Does nothing until both a view model and a banner are set.
        root.setOnClickListener(view -> {
            if (mViewModel != null && mBanner != null) {
                mViewModel.getAnalytics().onNext(new QuaroVexAnalytics(mBanner.getLink(), mBanner.getGaCategory(), mBanner.getGaLabel()));
            }
        });
        root.setTag(null);
        // Tagging the root with this binding lets data binding find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setBanner(@Nullable QuaroVexBannerData banner) {
        mBanner = banner;
        bindViews();
    }

    @Nullable
    public QuaroVexBannerData getBanner() {
        return mBanner;
    }

    public void setViewModel(@Nullable QuaroVexViewModel viewModel) {
        // Unhooks the old view model first; otherwise its visibility changes would still redraw
        // this banner.
        if (mViewModel != null) mViewModel.isBannerVisible().removeOnPropertyChangedCallback(visibilityCallback);
        mViewModel = viewModel;
        if (viewModel != null) viewModel.isBannerVisible().addOnPropertyChangedCallback(visibilityCallback);
        bindViews();
    }

    @Nullable
    public QuaroVexViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Banner and view model are set only through their typed setters, so every variable id
        // returns false.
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
        // No observed fields are registered; visibility changes reach the binding through
        // visibilityCallback instead.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        bindViews();
    }

    /** Shows the banner at once, also when the view model's visibility changes. */
    private void bindViews() {
        String text = mBanner == null ? null : mBanner.getPromotionalText();
        title.setText(text == null ? "" : text);
        String color = mBanner == null ? null : mBanner.getBackgroundColor();
        // A null colour, like an unreadable one, keeps the background from before: after a banner
        // with "#FF0000", a banner with no colour stays red.
        if (color != null) {
            try {
                getRoot().setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                // A colour that Android cannot read leaves the background as it is.
            }
        }
        // Hidden as GONE, taking no space, unless the view model and the banner are both set and
        // isBannerVisible is true.
        boolean visible = mViewModel != null && mViewModel.isBannerVisible().get() && mBanner != null;
        getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
