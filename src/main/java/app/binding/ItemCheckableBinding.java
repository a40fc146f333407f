package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.NewOnBoardingViewModel;
import app.onboarding.model.NewOnboardingCategoryBusinessModel;

/**
 * Base of the binding of cell_new_onboarding_category_item: one category's name in a frame that
 * shows whether it is chosen, with the category and the preference view model whose list it is in.
 */
public abstract class ItemCheckableBinding extends ViewDataBinding {

    @NonNull
    public final TextView categoryText;

    protected NewOnboardingCategoryBusinessModel mItem;

    protected NewOnBoardingViewModel mListViewModel;

    protected ItemCheckableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                   @NonNull TextView categoryText) {
        super(bindingComponent, root, 0);
        this.categoryText = categoryText;
    }

    /**
     * The views of root by their binding tags and ids, for the Kotlin subclass's constructor,
     * which cannot reach the protected {@link ViewDataBinding#mapBindings} there.
     */
    public static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                       int numBindings, @Nullable IncludedLayouts includes,
                                       @Nullable SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    @Nullable
    public NewOnboardingCategoryBusinessModel getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable NewOnboardingCategoryBusinessModel item);

    @Nullable
    public NewOnBoardingViewModel getListViewModel() {
        return mListViewModel;
    }

    public abstract void setListViewModel(@Nullable NewOnBoardingViewModel listViewModel);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 74) {
            setItem((NewOnboardingCategoryBusinessModel) variable);
            return true;
        }
        if (variableId == 160) {
            setListViewModel((NewOnBoardingViewModel) variable);
            return true;
        }
        return false;
    }
}
