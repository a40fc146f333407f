package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.catalogue.content.Destination;
import app.catalogue.content.MediaBannerData;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout layout_media_banner_normal (root tagged layout/layout_media_banner_normal_0); it holds the variables of a home media banner page that are set below.
 */
public class LayoutMediaBannerNormalBinding extends app.binding.PlainBinding {

    /*
     * The variables that the home media banner page binds: the home view model (typed Object so
     * that this binding does not depend on the home screen), the banner and its destination, the
     * two brand logos and whether the button is hidden.
     */
    @Nullable private Object mViewModel;
    @Nullable private MediaBannerData mItem;
    @Nullable private Destination mDestination;
    @Nullable private String mFirstLogoUrl;
    @Nullable private String mFirstLogoAlt;
    @Nullable private String mSecondLogoUrl;
    @Nullable private String mSecondLogoAlt;
    @Nullable private Boolean mIsButtonHidden;

    public LayoutMediaBannerNormalBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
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

    public void setFirstLogoUrl(@Nullable String firstLogoUrl) {
        mFirstLogoUrl = firstLogoUrl;
    }

    @Nullable
    public String getFirstLogoUrl() {
        return mFirstLogoUrl;
    }

    public void setFirstLogoAlt(@Nullable String firstLogoAlt) {
        mFirstLogoAlt = firstLogoAlt;
    }

    @Nullable
    public String getFirstLogoAlt() {
        return mFirstLogoAlt;
    }

    public void setSecondLogoUrl(@Nullable String secondLogoUrl) {
        mSecondLogoUrl = secondLogoUrl;
    }

    @Nullable
    public String getSecondLogoUrl() {
        return mSecondLogoUrl;
    }

    public void setSecondLogoAlt(@Nullable String secondLogoAlt) {
        mSecondLogoAlt = secondLogoAlt;
    }

    @Nullable
    public String getSecondLogoAlt() {
        return mSecondLogoAlt;
    }

    public void setIsButtonHidden(@Nullable Boolean isButtonHidden) {
        mIsButtonHidden = isButtonHidden;
    }

    @Nullable
    public Boolean getIsButtonHidden() {
        return mIsButtonHidden;
    }
}
