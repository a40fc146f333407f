package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_home_media_banner_vertical_link_text (root tagged layout/cell_home_media_banner_vertical_link_text_0); it binds no variable.
 */
public class CellHomeMediaBannerVerticalLinkTextBinding extends PlainBinding {

    public CellHomeMediaBannerVerticalLinkTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        recyclerView = root.findViewById(com.dorritor.kr.catalogue.R.id.recyclerView);
    }

    /** The nested list of the banner's link-text items. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
