package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.NewOnBoardingViewModel;
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel;

/**
 * Base of the binding of cell_new_onboarding_fashion_taste_item: one fashion taste's image and
 * label, with the taste, the gender it is offered under and the preference view model.
 */
public abstract class ProductListItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView label;

    @Nullable
    protected NewOnboardingFashionTasteBusinessModel item;

    @Nullable
    protected String gender;

    @Nullable
    protected NewOnBoardingViewModel viewModel;

    protected ProductListItemBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                         @NonNull ImageView image, @NonNull TextView label) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.label = label;
    }

    /**
     * The views of root by their binding tags and ids, for the Kotlin subclass's constructor,
     * which cannot reach the protected {@link ViewDataBinding#mapBindings} there.
     */
    public static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       int numBindings, @Nullable IncludedLayouts includes,
                                       @Nullable android.util.SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Nullable
    public NewOnboardingFashionTasteBusinessModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable NewOnboardingFashionTasteBusinessModel item);

    @Nullable
    public String getGender() {
        return gender;
    }

    public abstract void setGender(@Nullable String gender);

    @Nullable
    public NewOnBoardingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable NewOnBoardingViewModel viewModel);
}
