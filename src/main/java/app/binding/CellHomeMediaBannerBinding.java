/*
 * Binds the home page's media banner cell. The constructor finds the pager, its indicator and the
 * ticker view, wires a ticker tap to pass the current ticker to onNext of the view model's
 * floating ticker, tags the root and requests a first bind. Each setter stores its value and
 * redraws at once through bindViews, so the ticker's text and visibility do not wait for the
 * data-binding pass. executeBindings clears the dirty flag and redraws the same way. setVariable
 * refuses every id, so values must come through the typed setters.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.content.MediaBannerFloatingTicker;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_home_media_banner (root tagged layout/cell_home_media_banner_0): the top
 * page's pager with its page indicator, under the page's floating ticker. It binds floatingTicker
 * (the ticker's message; a tap on it hands the ticker to the view model, which follows its link),
 * hasFloatingTicker (whether the ticker shows) and viewModel.
 */
public class CellHomeMediaBannerBinding extends ViewDataBinding {

    /**
     * Starts dirty so the first bind runs; 1 means a rebind is pending, 0 means the views are
     * current.
     */
    private long mDirtyFlags = 0x1L;

    @NonNull public final ViewPager2 pager;
    @NonNull public final RadioGroup indicator;
    @NonNull public final TextView floatingTickerView;

    @Nullable private MediaBannerFloatingTicker mFloatingTicker;
    @Nullable private HomeViewModel mViewModel;
    private boolean mHasFloatingTicker;

    public CellHomeMediaBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        pager = root.findViewById(R.id.pager);
        indicator = root.findViewById(R.id.indicator);
        floatingTickerView = root.findViewById(R.id.home_floating_ticker);
        floatingTickerView.setOnClickListener(view -> {
            // Ignored while either the view model or the ticker is unset, so a tap before binding
            // does nothing.
            if (mViewModel != null && mFloatingTicker != null) mViewModel.getFloatingTicker().onNext(mFloatingTicker);
        });
        // Clears the layout's tag and stores this binding under R.id.dataBinding, where the root's
        // binding is looked up.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings; until it runs, hasPendingBindings is true.
        invalidateAll();
    }

    @Nullable
    public MediaBannerFloatingTicker getFloatingTicker() {
        return mFloatingTicker;
    }

    public void setFloatingTicker(@Nullable MediaBannerFloatingTicker floatingTicker) {
        mFloatingTicker = floatingTicker;
        bindViews();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        mViewModel = viewModel;
        bindViews();
    }

    public boolean getHasFloatingTicker() {
        return mHasFloatingTicker;
    }

    public void setHasFloatingTicker(boolean hasFloatingTicker) {
        mHasFloatingTicker = hasFloatingTicker;
        bindViews();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Bound values go through the typed setters; no id is taken.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock.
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
            // Cleared before drawing, so hasPendingBindings reads false from here on.
            mDirtyFlags = 0;
        }
        bindViews();
    }

    /** Shows the bound values at once (a cell is bound while its list lays out). */
    private void bindViews() {
        String message = mFloatingTicker == null ? null : mFloatingTicker.getMessage();
        // A missing ticker or message shows empty text.
        floatingTickerView.setText(message == null ? "" : message);
        // Visibility comes only from the flag: a ticker set while hasFloatingTicker is false stays
        // GONE, taking no space.
        floatingTickerView.setVisibility(mHasFloatingTicker ? View.VISIBLE : View.GONE);
    }
}
