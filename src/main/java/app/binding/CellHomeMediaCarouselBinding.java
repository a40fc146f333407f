package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_home_media_carousel (root tagged layout/cell_home_media_carousel_0): the home video
 * carousel's pager, with a placeholder image that holds the cell's place until the pages' height is
 * known. It binds no variable.
 */
public class CellHomeMediaCarouselBinding extends PlainBinding {

    @NonNull public final ViewPager pager;
    @NonNull public final ImageView imagePlaceHolder;

    public CellHomeMediaCarouselBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        pager = root.findViewById(R.id.pager);
        imagePlaceHolder = root.findViewById(R.id.image_place_holder);
    }
}
