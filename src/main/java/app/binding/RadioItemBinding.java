/*
 * Abstract binding for one radio option: it exposes the radio button and holds a checked state,
 * label text and position, which subclasses set through the three abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    /**
     * Boxed, so null differs from false before a value is given.
     */
    public Boolean checked;

    public String label;

    public Integer index;

    public RadioItemBinding(Object _bindingComponent, View _root
        , RadioButton radioButton
    ) {
        super(_bindingComponent, _root, 0);
        this.radioButton = radioButton;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setLabel(String label);

    public abstract void setIndex(Integer index);
}
