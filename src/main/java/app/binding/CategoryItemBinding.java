package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.onboarding.NewOnBoardingViewModel;
import app.onboarding.model.NewOnboardingCategoryBusinessModel;

/**
 * The view binding of a category row of the shopping preferences (cell_new_onboarding_category_item):
 * the name text shows the bound category's name, and a click on the row toggles it in the view
 * model.
 */
public final class CategoryItemBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final TextView nameText;

    private NewOnboardingCategoryBusinessModel item;

    private NewOnBoardingViewModel viewModel;

    private CategoryItemBinding(@NonNull View root, @NonNull TextView nameText) {
        this.root = root;
        this.nameText = nameText;
        root.setOnClickListener(view -> {
            if (viewModel != null && item != null) {
                viewModel.onCategoryClick(viewModel.getCategoryList().indexOf(item));
            }
        });
    }

    /** Binds the inflated row: its name text is the layout's only TextView (tag binding_1). */
    @NonNull
    public static CategoryItemBinding bind(@NonNull View root) {
        return new CategoryItemBinding(root, (TextView) root.findViewWithTag("binding_1"));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public NewOnboardingCategoryBusinessModel getItem() {
        return item;
    }

    /** The category of the row; its name (a string resource) is shown at once. */
    public void setItem(NewOnboardingCategoryBusinessModel item) {
        this.item = item;
        if (item != null) {
            nameText.setText(item.getCategoryName());
        }
    }

    public NewOnBoardingViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(NewOnBoardingViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
