/*
 * Binds one page indicator whose layout root is itself the radio button. The selected state lives
 * in a plain field, and setSelected and invalidateAll both apply it at once through
 * executeBindings. The button's checked state therefore follows each call without a scheduled
 * rebind. Nothing is bound through setVariable, and because no work is deferred,
 * hasPendingBindings is always false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of view_vertical_pager_indicator_black: one page indicator button, checked when its page
 * is the selected one.
 */
public class ViewVerticalPagerIndicatorBlackBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton indicatorButton;

    private boolean selected;

    public ViewVerticalPagerIndicatorBlackBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The cast requires the layout root to be a RadioButton; any other root fails here with a
        // ClassCastException.
        this.indicatorButton = (RadioButton) root;
        setRootTag(root);
    }

    /**
     * Inflates view_vertical_pager_indicator_black; with attachToParent the view is also added to
     * parent.
     */
    @NonNull
    public static ViewVerticalPagerIndicatorBlackBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding by hand keeps root as the button itself rather than the
        // parent, which the cast in the constructor depends on.
        View root = inflater.inflate(R.layout.view_vertical_pager_indicator_black, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ViewVerticalPagerIndicatorBlackBinding(root, null);
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // executeBindings is called directly, so the button is checked or unchecked before this
        // method returns. For example, setSelected(true) leaves indicatorButton checked.
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        indicatorButton.setChecked(selected);
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
