package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_live_station_banner (root tagged layout/view_live_station_banner_0); it binds no variable.
 */
public class QuaroVexBannerViewBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final ImageView bannerImage;
    @NonNull public final ImageView signalImage;
    @NonNull public final TextView title;

    public QuaroVexBannerViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        bannerImage = root.findViewById(R.id.banner_image);
        signalImage = root.findViewById(R.id.signal_image);
        title = root.findViewById(R.id.title);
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
}
