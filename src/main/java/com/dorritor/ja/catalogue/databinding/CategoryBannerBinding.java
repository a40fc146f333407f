/*
 * Holds one inflated banner page and applies its data right away, with nothing deferred. setItem
 * stores the banner and runs executeBindings at once, which copies the banner's title into the
 * image's content description. The view holder and item count are only stored here for the code
 * that binds the page.
 */
package com.dorritor.ja.catalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageBinding;
import app.catalogue.content.MediaBannerData;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of category_banner: one page of the category banner list, a single banner image. The
 * image is both bannerImageview and the ImageBinding's image, so the scale-type toggle acts on it.
 */
public class CategoryBannerBinding extends ImageBinding {

    @NonNull
    public final ImageView bannerImageview;

    @Nullable
    private RecyclerView.ViewHolder viewHolder;

    @Nullable
    private MediaBannerData item;

    /**
     * Stored only; executeBindings does not read it.
     */
    private int itemCount;

    public CategoryBannerBinding(@NonNull View root, @NonNull ImageView bannerImageview) {
        super(null, root, bannerImageview);
        this.bannerImageview = bannerImageview;
        setRootTag(root);
    }

    /**
     * Inflates category_banner; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static CategoryBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent for its layout params but never attached here, so
        // adding the view is left to the attachToParent check below.
        View root = inflater.inflate(R.layout.category_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout must contain banner_imageview, since the constructor takes it as non-null.
        return new CategoryBannerBinding(root, root.findViewById(R.id.banner_imageview));
    }

    @Nullable
    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(@Nullable RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Nullable
    public MediaBannerData getItem() {
        return item;
    }

    /** The banner shown; its title is the image's content description. */
    public void setItem(@Nullable MediaBannerData item) {
        this.item = item;
        // Bindings run synchronously here, which is why hasPendingBindings can always answer
        // false.
        executeBindings();
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so the banner can only be set through setItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        MediaBannerData banner = item;
        // A null item clears the description rather than keeping the previous banner's title.
        bannerImageview.setContentDescription(banner != null ? banner.getTitle() : null);
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
