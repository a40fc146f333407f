package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.NewOnBoardingViewModel;
import app.onboarding.model.NewOnboardingGenderBusinessModel;

/**
 * The binding of cell_new_onboarding_gender_item: one gender row, a text button showing the
 * gender's name. Its variables are the row's item (74) and the onboarding view model (156).
 */
public abstract class ProductCheckBindingBase extends ViewDataBinding {

    /** The gender's text button; {@link #textView} is the same view. */
    @NonNull
    public final TextView button;

    @NonNull
    public final TextView textView;

    @Nullable
    protected NewOnboardingGenderBusinessModel item;

    @Nullable
    protected NewOnBoardingViewModel viewModel;

    protected ProductCheckBindingBase(@Nullable DataBindingComponent component, @NonNull View root,
            @NonNull TextView button) {
        super(component, root, 0);
        this.button = button;
        this.textView = button;
    }

    @Nullable
    public NewOnboardingGenderBusinessModel getItem() {
        return item;
    }

    public abstract void setItem(@Nullable NewOnboardingGenderBusinessModel item);

    @Nullable
    public NewOnBoardingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable NewOnBoardingViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 74) {
            setItem((NewOnboardingGenderBusinessModel) variable);
        } else if (variableId == 156) {
            setViewModel((NewOnBoardingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
