/*
 * Shows a maintenance screen from a MaintenanceViewModel by copying the view model's five
 * observable fields into the views: the message text and its visibility, the member id, and the
 * update button's visibility and enabled state. One shared callback is added to all five fields.
 * Any change marks the binding dirty and requests a rebind, and executeBindings then rereads every
 * field together. The callbacks are removed when the root leaves the window and added again when
 * it is attached, and setViewModel removes them from the previous model first. The two guideline
 * setters move the content edges directly, outside the binding pass.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import maintenance.MaintenanceViewModel;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_maintenance_mode (root tagged layout/fragment_maintenance_mode_0); it binds no variable.
 */
public class FragmentMaintenanceModeBinding extends ViewDataBinding {

    /**
     * Single dirty bit; starting at 0x1 makes the first pass run.
     */
    private long mDirtyFlags = 0x1L;

    /** The maintenance message; its links are tappable. */
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView memberIdView;
    /** Opens the maintenance page (the view model's updateUrl). */
    @NonNull
    public final Button updateButton;
    /** The brightness countdown. */
    @NonNull
    public final ProgressBar progressBarAnimLoading;
    @NonNull
    private final Guideline guidelineStart;
    @NonNull
    private final Guideline guidelineEnd;
    /**
     * The last values passed to the guideline setters, returned by the getters; both start at 0
     * and are not read from the layout.
     */
    private int guidelineLeft;
    private int guidelineRight;
    @Nullable
    private MaintenanceViewModel mViewModel;

    /**
     * Shared by all five fields, so propertyId and sender are ignored: any change sets the one
     * dirty bit and everything is rebound.
     */
    private final Observable.OnPropertyChangedCallback fieldCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            synchronized (FragmentMaintenanceModeBinding.this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public FragmentMaintenanceModeBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        tvEmail = root.findViewById(R.id.tvEmail);
        memberIdView = root.findViewById(R.id.memberIdView);
        updateButton = root.findViewById(R.id.updateButton);
        progressBarAnimLoading = root.findViewById(R.id.progressBarAnimLoading);
        guidelineStart = root.findViewById(R.id.guidelineStart);
        guidelineEnd = root.findViewById(R.id.guidelineEnd);
        // mViewModel is read at tap time, so the listener follows whichever model is set later; a
        // tap with no model does nothing.
        updateButton.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.onLinkClicked();
            }
        });
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Reattaching reruns setViewModel with the current model, which re-adds the
                // callbacks removed on detach and marks the binding dirty so the views catch up on
                // changes made while detached.
                setViewModel(mViewModel);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // After detach the fields no longer hold the callback, so changes while off screen
                // schedule no rebind.
                removeFieldCallbacks();
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public int getGuidelineLeft() {
        return guidelineLeft;
    }

    /** The popup's start edge, in pixels from the left. */
    public void setGuidelineLeft(int value) {
        guidelineLeft = value;
        guidelineStart.setGuidelineBegin(value);
    }

    public int getGuidelineRight() {
        return guidelineRight;
    }

    /** The popup's end edge, in pixels from the right. */
    public void setGuidelineRight(int value) {
        guidelineRight = value;
        guidelineEnd.setGuidelineEnd(value);
    }

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable MaintenanceViewModel viewModel) {
        // Must run before mViewModel is replaced, because removeFieldCallbacks reads mViewModel.
        // Passing the same model again therefore leaves each field with the callback once. Passing
        // null leaves no callback on any field.
        removeFieldCallbacks();
        mViewModel = viewModel;
        if (viewModel != null) {
            viewModel.getMemberId().addOnPropertyChangedCallback(fieldCallback);
            viewModel.getUpdateMessage().addOnPropertyChangedCallback(fieldCallback);
            viewModel.isUpdateButtonVisible().addOnPropertyChangedCallback(fieldCallback);
            viewModel.isMessageVisible().addOnPropertyChangedCallback(fieldCallback);
            viewModel.isSubmitEnabled().addOnPropertyChangedCallback(fieldCallback);
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    private void removeFieldCallbacks() {
        if (mViewModel != null) {
            mViewModel.getMemberId().removeOnPropertyChangedCallback(fieldCallback);
            mViewModel.getUpdateMessage().removeOnPropertyChangedCallback(fieldCallback);
            mViewModel.isUpdateButtonVisible().removeOnPropertyChangedCallback(fieldCallback);
            mViewModel.isMessageVisible().removeOnPropertyChangedCallback(fieldCallback);
            mViewModel.isSubmitEnabled().removeOnPropertyChangedCallback(fieldCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any MaintenanceViewModel is taken whatever variableId is; anything else, including null,
        // returns false.
        if (variable instanceof MaintenanceViewModel) {
            setViewModel((MaintenanceViewModel) variable);
            return true;
        }
        return false;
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
        // Changes never arrive through this path: the fields are watched by fieldCallback, not by
        // updateRegistration.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a change arriving during the pass
        // sets it again and hasPendingBindings reports it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MaintenanceViewModel viewModel = mViewModel;
        if (viewModel == null) {
            // With no model the views keep whatever they last showed.
            return;
        }
        tvEmail.setText(viewModel.getUpdateMessage().get());
        // GONE rather than INVISIBLE, so a hidden message or button takes no space; for example,
        // isMessageVisible false makes tvEmail GONE.
        tvEmail.setVisibility(viewModel.isMessageVisible().get() ? View.VISIBLE : View.GONE);
        memberIdView.setText(viewModel.getMemberId().get());
        updateButton.setVisibility(viewModel.isUpdateButtonVisible().get() ? View.VISIBLE : View.GONE);
        updateButton.setEnabled(viewModel.isSubmitEnabled().get());
    }
}
