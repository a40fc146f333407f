/*
 * Abstract binding for a list row made of a divider and a checkbox; its item view model comes in
 * through the abstract setItem.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import app.home2.HomeNavViewModel;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatCheckBox checkBox;

    public HomeNavViewModel item;

    public CheckboxItemBinding(Object _bindingComponent, View _root
        , View divider, AppCompatCheckBox checkBox
    ) {
        // Reserves two observable slots for subclasses to track changes of the bound item.
        super(_bindingComponent, _root, 2);
        this.divider = divider;
        this.checkBox = checkBox;
    }

    public abstract void setItem(HomeNavViewModel item);
}
