package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of view_flag: the one text view (the root) that shows a product's flags.
 */
public abstract class FlagViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView flagTextLayout;

    protected FlagViewBinding(Object bindingComponent, View root, TextView flagTextLayout) {
        super(bindingComponent, root, 0);
        this.flagTextLayout = flagTextLayout;
    }

    /**
     * The layout declares no variables, so there is nothing to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @NonNull
    public static FlagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return ViewDataBinding.<FlagViewBinding>inflateInternal(inflater, R.layout.view_flag, parent,
                attachToParent, null);
    }
}
