package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding.NewOnBoardingViewModel;

/**
 * Base of the binding of cell_new_onboarding_fashion_taste_header_item: one gender's title and the
 * grid of its fashion tastes, bound to the preference view model.
 */
public abstract class FashionTasteHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @Nullable
    protected NewOnBoardingViewModel viewModel;

    protected FashionTasteHeaderBinding(@NonNull View root, @NonNull TextView titleView, @NonNull RecyclerView recyclerView,
                                        @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    /** The header's title view (the gender). */
    @NonNull
    public TextView getTitle() {
        return titleView;
    }

    @Nullable
    public NewOnBoardingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable NewOnBoardingViewModel viewModel);
}
