package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.filter.section.CategoryNode;

/**
 * Abstract holder for a label inside a ConstraintLayout. A subclass implements setStatus and
 * setVisible.
 */
public abstract class LabelLayoutBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout layout;

    public CategoryNode status;

    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    public Boolean visible;

    public LabelLayoutBinding(Object _bindingComponent, View _root
        , TextView label, ConstraintLayout layout
    ) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.layout = layout;
    }

    public abstract void setStatus(CategoryNode status);

    public abstract void setVisible(Boolean visible);
}
