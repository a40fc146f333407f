/*
 * Binds one size row of a favourite colour by hand. The three setters store item, colour or
 * presenter, raise their own dirty bit and request a rebind, and setVariable routes a value to one
 * of them by runtime type. executeBindings attaches the favourite button's listener when the
 * initial-binding bit is set, and redraws size text and selected state only when the item bit is
 * set. Colour and presenter are read only at tap time.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.favorites3.FavoriteColorItem;
import app.favorites3.FavoriteSelectionPresenter;
import app.favorites3.FavoriteSizeAndPldItem;
import com.dorritor.kr.catalogue.R;

/**
 * CellTorraNoSizeBinding for layout cell_favorite_size_sku (root tagged
 * layout/cell_favorite_size_sku_0): shows the size name, followed by the length name when the size
 * has one, and hands a tap on the favourite button to the presenter's toggleFavorite with this
 * row's colour and size.
 */
public class CellFavoriteSizeSkuBinding extends CellTorraNoSizeBinding {

    // dirty flags: 0x1 item, 0x2 colorItem, 0x4 viewModel, 0x8 initial binding
    private long mDirtyFlags = 0xFL;

    /**
     * Unlike the setters, the constructor requests no rebind. The 0xF start value still leaves
     * every bit pending, so the first pass attaches the listener and draws the item.
     */
    public CellFavoriteSizeSkuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                root.findViewById(R.id.size_name),
                root.findViewById(R.id.favorite_button));
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static CellFavoriteSizeSkuBinding bind(@NonNull View view) {
        // A view that already carries this binding in its dataBinding tag gets it back, so binding
        // the same view twice creates no second binding.
        Object tag = view.getTag(R.id.dataBinding);
        if (tag instanceof CellFavoriteSizeSkuBinding) {
            return (CellFavoriteSizeSkuBinding) tag;
        }
        return new CellFavoriteSizeSkuBinding(view, null);
    }

    @Override
    public void setItem(@Nullable FavoriteSizeAndPldItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setColorItem(@Nullable FavoriteColorItem colorItem) {
        mColorItem = colorItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FavoriteSelectionPresenter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is ignored and the runtime type alone decides; a null value matches no
        // type and is reported as not handled.
        if (variable instanceof FavoriteSizeAndPldItem) {
            setItem((FavoriteSizeAndPldItem) variable);
            return true;
        }
        if (variable instanceof FavoriteColorItem) {
            setColorItem((FavoriteColorItem) variable);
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
            // This sets the 0x8 bit again, so the next pass replaces the favourite button's
            // listener with a new one.
            mDirtyFlags = 0xFL;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener reads item, colour and presenter at tap time, so it is attached once.
        if ((dirtyFlags & 0x8L) != 0) {
            favoriteButton.setOnClickListener(v -> {
                FavoriteSelectionPresenter viewModel = mViewModel;
                FavoriteColorItem colorItem = mColorItem;
                FavoriteSizeAndPldItem item = mItem;
                if (viewModel != null && colorItem != null && item != null) {
                    viewModel.toggleFavorite(v, colorItem, item);
                }
            });
        }
        FavoriteSizeAndPldItem item = mItem;
        // A null item, or a pass raised only by colour or presenter, leaves text and selection as
        // they were.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            String name = item.getName() == null ? "" : item.getName();
            // For example, name M with hasPld true and a pld named X gives "M X". With hasPld
            // false, a null pld or a null pld name, the text stays M.
            if (item.getHasPld() && item.getPld() != null && item.getPld().getName() != null) {
                name = name + " " + item.getPld().getName();
            }
            sizeName.setText(name);
            // Selection follows the pld's favourite flag only when hasPld is true and a pld
            // exists. Otherwise, including hasPld true with a null pld, it falls back to the
            // item's own flag.
            favoriteButton.setSelected(item.getHasPld() && item.getPld() != null ? item.getPld().isFavorite() : item.isFavorite());
        }
    }
}
