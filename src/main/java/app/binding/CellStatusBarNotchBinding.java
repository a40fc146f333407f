package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_status_bar_notch (root tagged layout/cell_status_bar_notch_0): one step of
 * an order's delivery status bar, a dot on a line with the step's label under it. The first step
 * has no line before its dot, the last none after it; a reached step shows its dot filled.
 */
public class CellStatusBarNotchBinding extends PlainBinding {

    @NonNull
    public final View lineBefore;
    @NonNull
    public final View lineAfter;
    @NonNull
    public final View notchDot;
    @NonNull
    public final TextView notchLabel;

    public CellStatusBarNotchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        lineBefore = root.findViewById(R.id.notch_line_before);
        lineAfter = root.findViewById(R.id.notch_line_after);
        notchDot = root.findViewById(R.id.notch_dot);
        notchLabel = root.findViewById(R.id.notch_label);
    }

    /** The binding of a notch view inflated from cell_status_bar_notch. */
    @NonNull
    public static CellStatusBarNotchBinding bind(@NonNull View view) {
        return new CellStatusBarNotchBinding(view, null);
    }

    public void setItemFirst(boolean first) {
        lineBefore.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
    }

    public void setItemLast(boolean last) {
        lineAfter.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    public void setItemFilled(boolean filled) {
        notchDot.setBackgroundResource(filled ? R.drawable.bg_status_notch_filled : R.drawable.bg_status_notch_empty);
    }

    public void setItemLabel(@StringRes int label) {
        notchLabel.setText(label);
    }
}
