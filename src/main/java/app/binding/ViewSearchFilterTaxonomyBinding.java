/*
 * Declares the taxonomy filter's six text views and three variables for a concrete binding, which
 * supplies the views through the constructor and implements the three setters. The getters only
 * return the protected fields, so a subclass setter has to write mIsHighlighted, mIsDisabled or
 * mLabel for its getter to reflect it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_search_filter_taxonomy: the gender, category, subcategory and additional
 * subcategory pickers of the taxonomy filter, each a text that opens a picker. Variables: whether
 * the section is highlighted or disabled, and its label.
 */
public abstract class ViewSearchFilterTaxonomyBinding extends ViewDataBinding {

    @NonNull
    public final TextView spinnerGender;

    @NonNull
    public final TextView categoryLabel;

    @NonNull
    public final TextView spinnerCategory;

    @NonNull
    public final TextView spinnerSubcategory;

    @NonNull
    public final TextView spinnerSubcategoryAdditional;

    @NonNull
    public final TextView labelText;

    /**
     * Stays false until a subclass setter writes it, so getIsHighlighted returns false before any
     * call.
     */
    protected boolean mIsHighlighted;

    protected boolean mIsDisabled;

    @Nullable
    protected String mLabel;

    protected ViewSearchFilterTaxonomyBinding(Object bindingComponent, View root,
            TextView spinnerGender, TextView categoryLabel, TextView spinnerCategory,
            TextView spinnerSubcategory, TextView spinnerSubcategoryAdditional, TextView labelText) {
        // Zero observable local fields: the three variables are plain values, so changes reach the
        // views only through the setters.
        super(bindingComponent, root, 0);
        this.spinnerGender = spinnerGender;
        this.categoryLabel = categoryLabel;
        this.spinnerCategory = spinnerCategory;
        this.spinnerSubcategory = spinnerSubcategory;
        this.spinnerSubcategoryAdditional = spinnerSubcategoryAdditional;
        this.labelText = labelText;
    }

    public boolean getIsHighlighted() {
        return mIsHighlighted;
    }

    public abstract void setIsHighlighted(boolean isHighlighted);

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    public abstract void setIsDisabled(boolean isDisabled);

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public abstract void setLabel(@Nullable String label);
}
