package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.review.presentation.ReviewViewModel;
import com.dorritor.ja.catalogue.view.widget.RatingView;

/**
 * The binding of view_review_rating: the average title, the stars with the ratings count and the
 * view that opens the reviews. Its one variable is the review view model (118), whose rating
 * field it observes as local field 0.
 */
public abstract class ProductRatingBindingBase extends ViewDataBinding {

    @NonNull
    public final RatingView ratingView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView reviewsView;

    @Nullable
    protected ReviewViewModel mViewModel;

    protected ProductRatingBindingBase(@Nullable DataBindingComponent component, @NonNull View root,
            @NonNull RatingView ratingView, @NonNull TextView titleView, @NonNull TextView reviewsView) {
        super(component, root, 1);
        this.ratingView = ratingView;
        this.titleView = titleView;
        this.reviewsView = reviewsView;
    }

    @Nullable
    public ReviewViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 118) {
            setViewModel((ReviewViewModel) variable);
            return true;
        }
        return false;
    }
}
