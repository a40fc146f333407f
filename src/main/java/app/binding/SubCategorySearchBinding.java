/*
 * Fills one sub category cell from a CmsBlock.Item. setItem or setVariable stores the item, raises
 * the single dirty flag and asks for a rebind. executeBindings later writes the name and loads or
 * clears the image. bind reuses the binding already tagged on a recycled view rather than looking
 * its views up again.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cms.CmsBlock;
import com.bumptech.glide.Glide;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_product_sub_category_search (root tagged
 * layout/cell_product_sub_category_search_0): one sub category of the category list, its image
 * and name.
 */
public class SubCategorySearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView subCategoryImage;
    @NonNull
    public final TextView subCategoryName;

    @Nullable
    protected CmsBlock.Item mItem;

    // dirty flags: 0x1 item
    private long mDirtyFlags = 0x1L;

    public SubCategorySearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.subCategoryImage = root.findViewById(R.id.sub_category_image);
        this.subCategoryName = root.findViewById(R.id.sub_category_name);
        root.setTag(null);
        // The flag field starts at 0x1, so hasPendingBindings is true from construction and the
        // first executeBindings draws the cell, even though the constructor requests no rebind.
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static SubCategorySearchBinding bind(@NonNull View view) {
        Object tag = view.getTag(R.id.dataBinding);
        if (tag instanceof SubCategorySearchBinding) {
            return (SubCategorySearchBinding) tag;
        }
        return new SubCategorySearchBinding(view, null);
    }

    @Nullable
    public CmsBlock.Item getItem() {
        return mItem;
    }

    public void setItem(@Nullable CmsBlock.Item item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null variable clears the item: the cast of null succeeds, and executeBindings then
        // blanks the name and the image.
        if (variable == null || variable instanceof CmsBlock.Item) {
            setItem((CmsBlock.Item) variable);
            return true;
        }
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
        long dirtyFlags;
        // Flags are read and reset together under the lock, so a setItem that arrives during
        // binding raises a fresh flag and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) == 0) return;
        CmsBlock.Item item = mItem;
        subCategoryName.setText(item == null ? null : item.getName());
        String imageUrl = item == null ? null : item.getImageUrl();
        // A null or empty URL cancels any Glide load still aimed at this view and removes the
        // image, so a reused cell does not keep a former item's picture. For example, an item with
        // imageUrl "" shows only its name.
        if (imageUrl == null || imageUrl.isEmpty()) {
            Glide.with(subCategoryImage).clear(subCategoryImage);
            subCategoryImage.setImageDrawable(null);
        } else {
            Glide.with(subCategoryImage).load(imageUrl).into(subCategoryImage);
        }
    }
}
