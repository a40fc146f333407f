/*
 * Binds a filter section's label and its disabled and highlighted state onto the root and label
 * views. Each setter stores its value and schedules a rebind, and executeBindings writes all three
 * together. Any non-zero flag causes a full bind, so the two flag bits differ only in which call
 * set them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * ViewSearchFilterTaxonomyBinding of layout {@code view_search_filter_taxonomy}: the label shows
 * when set, a disabled section cannot be used, and a highlighted one is drawn selected.
 */
public class SearchFilterTaxonomyViewBinding extends ViewSearchFilterTaxonomyBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public SearchFilterTaxonomyViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root,
                (TextView) root.findViewById(R.id.spinner_gender),
                (TextView) root.findViewById(R.id.category_label),
                (TextView) root.findViewById(R.id.spinner_category),
                (TextView) root.findViewById(R.id.spinner_subcategory),
                (TextView) root.findViewById(R.id.spinner_subcategory_additional),
                (TextView) root.findViewById(R.id.label));
        // Tags the root so data binding can find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsHighlighted(boolean isHighlighted) {
        mIsHighlighted = isHighlighted;
        markDirty();
    }

    @Override
    public void setIsDisabled(boolean isDisabled) {
        mIsDisabled = isDisabled;
        markDirty();
    }

    @Override
    public void setLabel(@Nullable String label) {
        mLabel = label;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Read and cleared under the lock, so a setter that runs during binding sets a fresh
            // bit and gets another pass.
            dirtyFlags = 0L;
        }
        // Nothing has changed since the last pass, so the views are left alone.
        if (flags == 0L) {
            return;
        }
        String label = mLabel;
        labelText.setText(label);
        // Null or empty hides the label as GONE: "" hides it, while "Tops" shows it.
        labelText.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
        getRoot().setEnabled(!mIsDisabled);
        // A disabled section is dimmed to half opacity as well as disabled.
        getRoot().setAlpha(mIsDisabled ? 0.5f : 1f);
        getRoot().setSelected(mIsHighlighted);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Values come only through the typed setters, so every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
