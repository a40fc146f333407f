package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_filter (root tagged layout/dialog_filter_0); it binds no variable.
 */
public class DialogFilterBinding extends app.binding.PlainBinding {

    public DialogFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Inflates layout dialog_filter and binds it. */
    @NonNull
    public static DialogFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.dialog_filter, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogFilterBinding(root, null);
    }

    /** The filter sections: each section's header followed by its expandable content. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sections = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.sections);

    /** The same list under the name the padding updater uses, and the bars above and below it. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView = sections;

    @NonNull
    public final View header = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.header);

    @NonNull
    public final View footer = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.footer);

    /** The footer's buttons: clear every selection, apply the filters. */
    @NonNull
    public final View clearButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.clear_button);

    @NonNull
    public final View applyButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.apply_button);

    /** Where the filter's error snackbars show. */
    @NonNull
    public final View snackbarView = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.snackbar_view);

    /** The filter screen's view model. */
    @Nullable
    private Object mViewModel;

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
        // A tap on clear or apply goes to the filter view model's reset or apply subject.
        clearButton.setOnClickListener(v -> ((app.filter.ui.FilterViewModel2) viewModel).getResetSubject().onNext(app.config.InstanceHolder.INSTANCE));
        applyButton.setOnClickListener(v -> ((app.filter.ui.FilterViewModel2) viewModel).getApplySubject().onNext(app.config.InstanceHolder.INSTANCE));
    }
}
