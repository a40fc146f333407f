/*
 * Holds the sheet's views, found once in the constructor, and the view model that setViewModel or
 * setVariable stores. Nothing in this binding is observed or bound: invalidateAll and
 * executeBindings do nothing, and hasPendingBindings returns false. Storing a view model therefore
 * changes no view, and any content must be set through the exposed views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites3.FavoriteSelectionPresenter;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_favorite_sku_action_menu (root tagged
 * layout/dialog_favorite_sku_action_menu_0): the favourite sheet of a product, its title header
 * and the list of its colours with their sizes. The root is the view snackbars are shown on.
 */
public class DialogTorraNoActionMenuBinding extends ViewDataBinding {

    @NonNull
    public final View snackbarView;
    @NonNull
    public final View content;
    @NonNull
    public final View header;
    @NonNull
    public final RecyclerView favoriteColorList;

    @Nullable
    protected FavoriteSelectionPresenter mViewModel;

    public DialogTorraNoActionMenuBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The root itself is exposed as the snackbar anchor, with no separate lookup.
        this.snackbarView = root;
        this.content = root.findViewById(R.id.content);
        this.header = root.findViewById(R.id.header);
        this.favoriteColorList = root.findViewById(R.id.favorite_color_list);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static DialogTorraNoActionMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_favorite_sku_action_menu, parent, attachToParent);
        // When attached, inflate returns the parent, so the new root is the parent's last child.
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new DialogTorraNoActionMenuBinding(root, null);
    }

    @Nullable
    public FavoriteSelectionPresenter getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable FavoriteSelectionPresenter viewModel) {
        // Only stores the model; no rebind is requested.
        mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and null clears the view model.
        if (variable == null || variable instanceof FavoriteSelectionPresenter) {
            setViewModel((FavoriteSelectionPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
