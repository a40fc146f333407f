package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.PlayerView;

import app.catalogue.content.Destination;

import com.bumptech.glide.Glide;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_home_top_banner (root tagged layout/view_home_top_banner_0): one page of the
 * home top banner pager (app.home3.BannerPagerAdapter), a still image with a video over it. The
 * image follows imageUrl and altText at once; centered fits the image inside the page instead of
 * cropping it; hasLink makes the page clickable.
 */
public class HomeTopBannerViewBinding extends PlainBinding {

    @NonNull public final ImageView imageView;
    @NonNull public final PlayerView videoView;

    /** The home view model; typed Object so that this binding does not depend on the home screen. */
    @Nullable private Object mViewModel;
    @Nullable private String mImageUrl;
    @Nullable private String mAltText;
    @Nullable private Boolean mCentered;
    @Nullable private Destination mDestination;
    @Nullable private Boolean mHasLink;

    @NonNull
    public static HomeTopBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_home_top_banner, parent, attachToParent);
        return new HomeTopBannerViewBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    public HomeTopBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        imageView = root.findViewById(R.id.image_view);
        videoView = root.findViewById(R.id.video_view);
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        mImageUrl = imageUrl;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(imageView).load(imageUrl).into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }

    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setAltText(@Nullable String altText) {
        mAltText = altText;
        imageView.setContentDescription(altText);
    }

    @Nullable
    public String getAltText() {
        return mAltText;
    }

    public void setCentered(@Nullable Boolean centered) {
        mCentered = centered;
        imageView.setScaleType(Boolean.TRUE.equals(centered)
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    @Nullable
    public Boolean getCentered() {
        return mCentered;
    }

    public void setDestination(@Nullable Destination destination) {
        mDestination = destination;
    }

    @Nullable
    private Boolean mIsLoading;

    /** True while the banner's video is loading; taps are ignored unless it is false. */
    public void setIsLoading(@Nullable Boolean isLoading) {
        mIsLoading = isLoading;
    }

    @Nullable
    public Boolean isLoading() {
        return mIsLoading;
    }

    @Nullable
    public Destination getDestination() {
        return mDestination;
    }

    public void setHasLink(@Nullable Boolean hasLink) {
        mHasLink = hasLink;
        getRoot().setClickable(Boolean.TRUE.equals(hasLink));
    }

    @Nullable
    public Boolean getHasLink() {
        return mHasLink;
    }
}
