package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_shopping_preference_setting (root tagged layout/fragment_shopping_preference_setting_0):
 * the toolbar, the required note, the section list and the apply button, bound to the screen's view model.
 */
public class FragmentShoppingPreferenceSettingBinding extends app.binding.PlainBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /** The "required" note above the sections. */
    @NonNull
    public final android.widget.TextView required;

    /** The three preference sections. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.Button applyButton;

    @Nullable
    private app.preference.ShoppingPreferenceViewModel vm;

    public FragmentShoppingPreferenceSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        toolbar = root.findViewById(com.dorritor.kr.catalogue.R.id.toolbar);
        required = root.findViewById(com.dorritor.kr.catalogue.R.id.required);
        recyclerView = root.findViewById(com.dorritor.kr.catalogue.R.id.recycler_view);
        applyButton = root.findViewById(com.dorritor.kr.catalogue.R.id.apply_button);
        // The apply button reports its taps to the view model bound at that time.
        applyButton.setOnClickListener(v -> {
            if (vm != null) vm.onApplyClick();
        });
    }

    @Nullable
    public app.preference.ShoppingPreferenceViewModel getVm() {
        return vm;
    }

    public void setVm(@Nullable app.preference.ShoppingPreferenceViewModel vm) {
        this.vm = vm;
    }

    @NonNull
    public static FragmentShoppingPreferenceSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_shopping_preference_setting, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentShoppingPreferenceSettingBinding(root, null);
    }
}
