/*
 * Shows the lower and upper bounds of a price range as two labels beside a two-thumb slider,
 * formatting each with the region's currency once a region is set. Both bounds are kept, so a
 * later setRegion can redraw both labels in the new format.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_price (root tagged layout/view_search_filter_price_0); it binds no variable.
 */
public class SearchFilterPriceViewBinding extends PlainBinding {

    public SearchFilterPriceViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The two-thumb slider over the price steps. */
    @NonNull
    public final com.quamenix.design.widget.rangeview.SimpleRangeView rangeView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.range_view);

    @NonNull
    public final android.widget.TextView minPriceText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.min_price_text);

    @NonNull
    public final android.widget.TextView maxPriceText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.max_price_text);

    /**
     * Null until setRegion is called; until then prices print as raw floats.
     */
    @Nullable
    private app.config.CountryCode mRegion;

    @Nullable
    private app.filter.model.ProductAggregations2.Price2 mMinPrice;

    @Nullable
    private app.filter.model.ProductAggregations2.Price2 mMaxPrice;

    /** The region whose currency format the two labels use. */
    public void setRegion(@Nullable app.config.CountryCode region) {
        mRegion = region;
        showPrice(minPriceText, mMinPrice);
        showPrice(maxPriceText, mMaxPrice);
    }

    /**
     * Redraws only the minimum label; setRegion reuses the stored value later.
     */
    public void setMinPrice(@Nullable app.filter.model.ProductAggregations2.Price2 price) {
        mMinPrice = price;
        showPrice(minPriceText, price);
    }

    public void setMaxPrice(@Nullable app.filter.model.ProductAggregations2.Price2 price) {
        mMaxPrice = price;
        showPrice(maxPriceText, price);
    }

    /** Float.MAX_VALUE is the open upper bound, shown as the "max" label. */
    private void showPrice(android.widget.TextView view, @Nullable app.filter.model.ProductAggregations2.Price2 price) {
        // The Float.MAX_VALUE check comes before formatting, so the open upper bound always reads
        // as the max string, with or without a region.
        if (price == null) {
            // A null price clears the label.
            view.setText(null);
        } else if (price.getValue() == Float.MAX_VALUE) {
            view.setText(com.dorritor.kr.catalogue.R.string.text_app_price_max);
        } else if (mRegion != null) {
            view.setText(price.format2(mRegion));
        } else {
            // With no region set, a price of 1990 prints as "1990.0".
            view.setText(String.valueOf(price.getValue()));
        }
    }
}
