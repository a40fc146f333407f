package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_single_filter (root tagged layout/fragment_single_filter_0); it binds no variable.
 */
public class FragmentSingleFilterBinding extends app.binding.PlainBinding {

    public FragmentSingleFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** Inflates layout fragment_single_filter and binds it. */
    @NonNull
    public static FragmentSingleFilterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_single_filter, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentSingleFilterBinding(root, null);
    }

    /** The section's title, and the list of its one section. */
    @NonNull
    public final android.widget.TextView titleText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.title_text);

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.list);

    @NonNull
    public final View applyButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.apply_button);

    @Nullable
    private Object mViewModel;

    @Nullable
    private String mTitle;

    @Nullable
    private String mSectionName;

    /** The filter screen's view model. */
    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
        // A tap on apply goes to the filter view model's apply subject.
        applyButton.setOnClickListener(v -> ((app.filter.ui.FilterViewModel2) viewModel).getApplySubject().onNext(app.config.InstanceHolder.INSTANCE));
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        titleText.setText(title);
    }

    /** The name of the section's filter group. */
    @Nullable
    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(@Nullable String sectionName) {
        mSectionName = sectionName;
    }
}
