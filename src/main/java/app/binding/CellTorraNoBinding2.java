/*
 * Binds a TorraNoItem to the colour cell: each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings then shows the colour label and loads the image with Glide;
 * it reads no view model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.favorites3.FavoriteSelectionPresenter;
import app.favorites3.TorraNoItem;
import com.bumptech.glide.Glide;
import com.dorritor.kr.catalogue.R;

/**
 * CellTorraNoBinding for layout cell_favorite_sku (root tagged layout/cell_favorite_sku_0): shows
 * the colour's image (none when the item has no image URL) and its label ("code name").
 */
public class CellTorraNoBinding2 extends CellTorraNoBinding {

    // dirty flags: 0x1 item, 0x2 viewModel
    private long mDirtyFlags = 0x3L;

    public CellTorraNoBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                root.findViewById(R.id.color_image),
                root.findViewById(R.id.color_label),
                root.findViewById(R.id.size_list));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static CellTorraNoBinding2 bind(@NonNull View view) {
        // A view already holding a CellTorraNoBinding2 returns it, so rebinding a recycled cell
        // does not build a second binding over the same views.
        Object tag = view.getTag(R.id.dataBinding);
        if (tag instanceof CellTorraNoBinding2) {
            return (CellTorraNoBinding2) tag;
        }
        return new CellTorraNoBinding2(view, null);
    }

    @Override
    public void setItem(@Nullable TorraNoItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FavoriteSelectionPresenter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatch is by the value's type, not by variableId; null matches neither type and is
        // rejected.
        if (variable instanceof TorraNoItem) {
            setItem((TorraNoItem) variable);
            return true;
        }
        if (variable instanceof FavoriteSelectionPresenter) {
            setViewModel((FavoriteSelectionPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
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
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running during this pass marks its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TorraNoItem item = mItem;
        // Without the item bit (for example after only setViewModel, which leaves flags at 0x2) or
        // with a null item, the views keep what they last showed.
        if ((dirtyFlags & 0x1L) == 0 || item == null) return;
        colorLabel.setText(item.getColor().getLabel());
        String imageUrl = item.getImageUrl();
        if (imageUrl == null || imageUrl.isEmpty()) {
            // Clearing cancels any load still pending for this view and drops its image, so a
            // recycled cell cannot show another colour's picture.
            Glide.with(colorImage).clear(colorImage);
            colorImage.setImageDrawable(null);
        } else {
            Glide.with(colorImage).load(imageUrl).into(colorImage);
        }
    }
}
