package app.binding;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * The check of a store list filter's radio row: on while the sheet's choice (a field of its view
 * model) is the row's item, so a tap on another row unchecks this one.
 */
final class ChosenRowCheck extends Observable.OnPropertyChangedCallback {

    @NonNull
    private final CompoundButton button;

    @Nullable
    private Object item;

    @Nullable
    private ObservableField<?> selection;

    ChosenRowCheck(@NonNull CompoundButton button) {
        this.button = button;
    }

    void setItem(@Nullable Object item) {
        this.item = item;
        show();
    }

    /** Follows the view model's choice (none: unchecked). */
    void follow(@Nullable ObservableField<?> selection) {
        if (this.selection != null) {
            this.selection.removeOnPropertyChangedCallback(this);
        }
        this.selection = selection;
        if (selection != null) {
            selection.addOnPropertyChangedCallback(this);
        }
        show();
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        show();
    }

    private void show() {
        button.setChecked(item != null && selection != null && item.equals(selection.get()));
    }
}
