/*
 * Wraps one row of a dropdown list. inflate builds the view_spinner_dropdown_text layout, and the
 * constructor finds the label text view and tags the root with this binding. setLabel writes its
 * text straight into that view; the view model and position are only stored for whoever reads them
 * back. The dirty-flag methods keep ViewDataBinding's contract, but executeBindings has nothing to
 * copy and only clears the flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_spinner_dropdown_text (root tagged layout/view_spinner_dropdown_text_0); it binds no variable.
 */
public class SpinnerDropdownTextViewBinding extends ViewDataBinding {

    /**
     * Starts as 0x1, so a new binding reports pending bindings until executeBindings first runs.
     */
    private long mDirtyFlags = 0x1L;

    @NonNull public final TextView label;

    /** The home view model; typed Object so that this binding does not depend on the home screen. */
    @Nullable private Object mViewModel;
    @Nullable private String mLabel;
    private int mPosition;

    @NonNull
    public static SpinnerDropdownTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_spinner_dropdown_text, parent, attachToParent);
        // With attachToParent the inflater returns the parent, so the new row is taken as the
        // parent's last child; that branch needs a non-null parent.
        return new SpinnerDropdownTextViewBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    public SpinnerDropdownTextViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        label = root.findViewById(R.id.label);
        root.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the view look this
        // binding up.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    /** Sets the gender name shown by this dropdown row. */
    public void setLabel(@Nullable String label) {
        mLabel = label;
        // The text is set at once rather than through a dirty flag and rebind, so it shows even
        // before executeBindings runs.
        this.label.setText(label);
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
