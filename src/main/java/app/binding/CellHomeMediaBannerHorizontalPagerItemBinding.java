package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.catalogue.content.Destination;
import app.catalogue.content.MediaBannerData;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_home_media_banner_horizontal_pager_item (root tagged layout/cell_home_media_banner_horizontal_pager_item_0):
 * a banner page showing a still image or a video, with an overlay container. The variables it holds
 * (viewModel, item, destination, isSeparateLayout) are read by the code that binds the page; a tap on the page
 * opens its destination.
 */
public class CellHomeMediaBannerHorizontalPagerItemBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final FrameLayout videoContainer;
    @NonNull public final ImageView imageView;
    @NonNull public final PlayerView videoView;
    @NonNull public final FrameLayout container;

    /** The home view model; typed Object so that this binding does not depend on the home screen. */
    @Nullable private Object mViewModel;
    @Nullable private MediaBannerData mItem;
    @Nullable private Destination mDestination;
    @Nullable private Boolean mIsSeparateLayout;

    public CellHomeMediaBannerHorizontalPagerItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        videoContainer = root.findViewById(R.id.video_container);
        imageView = root.findViewById(R.id.image_view);
        videoView = root.findViewById(R.id.video_view);
        container = root.findViewById(R.id.container);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // A tap on the page opens its destination through the home's navigation, as the top banner's does.
        root.setOnClickListener(v -> {
            if (mViewModel instanceof HomeViewModel) {
                ((HomeViewModel) mViewModel).navigate(mDestination);
            }
        });
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setItem(@Nullable MediaBannerData item) {
        mItem = item;
    }

    @Nullable
    public MediaBannerData getItem() {
        return mItem;
    }

    public void setDestination(@Nullable Destination destination) {
        mDestination = destination;
    }

    @Nullable
    public Destination getDestination() {
        return mDestination;
    }

    public void setIsSeparateLayout(@Nullable Boolean isSeparateLayout) {
        mIsSeparateLayout = isSeparateLayout;
    }

    @Nullable
    public Boolean getIsSeparateLayout() {
        return mIsSeparateLayout;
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
