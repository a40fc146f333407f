/*
 * Wraps the inflated gender-tutorial layout and its gender button. No layout variable exists;
 * setGender writes the button text at once, setPosition only stores a number, and the dirty flag
 * that construction sets is cleared by a rebind that changes no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_home_gender_spinner_tutorial_text (root tagged layout/view_home_gender_spinner_tutorial_text_0); it binds no variable.
 */
public class HomeGenderSpinnerTutorialTextViewBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull public final Button genderButton;

    @Nullable private String mGender;
    private int mPosition;

    @NonNull
    public static HomeGenderSpinnerTutorialTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the inflater attaches when asked and then returns parent rather than the new view,
        // so the root is taken as parent's last child: a parent with 2 children gets a third, read
        // back at index 2.
        View root = inflater.inflate(R.layout.view_home_gender_spinner_tutorial_text, parent, attachToParent);
        return new HomeGenderSpinnerTutorialTextViewBinding(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root, null);
    }

    public HomeGenderSpinnerTutorialTextViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        genderButton = root.findViewById(R.id.gender_button);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /** Sets the gender name that the tutorial button shows. */
    public void setGender(@Nullable String gender) {
        mGender = gender;
        // Text is set directly instead of in executeBindings; a null gender leaves the button
        // blank.
        genderButton.setText(gender);
    }

    @Nullable
    public String getGender() {
        return mGender;
    }

    /**
     * Stored only; no view reads the position.
     */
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

    /**
     * Only clears the flag, so hasPendingBindings is true from invalidateAll until this pass runs.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
