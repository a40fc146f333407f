/*
 * Looks up the account settings toolbar and wraps the account_menu recycler in a nested holder
 * that mirrors an included layout. The WithdrawViewModel is only stored and returned. Setting it
 * wires no views and schedules no rebind.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout fragment_account_setting (root tagged layout/fragment_account_setting_0): the toolbar,
 * the menu list and the screen's view model.
 */
public class FragmentAccountSettingBinding extends app.binding.PlainBinding {

    /** The account screen's toolbar. */
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /** The included menu layout, holding the menu list. */
    @NonNull
    public final MenuLayout layoutMenu;

    @Nullable
    private account.settings.WithdrawViewModel viewModel;

    public FragmentAccountSettingBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        toolbar = root.findViewById(com.dorritor.kr.catalogue.R.id.toolbar);
        // The recycler is found on the outer root by its id and handed to MenuLayout, so
        // layoutMenu.accountMenu is that same view; MenuLayout's constructor is package-private,
        // so only code in this package can build one.
        layoutMenu = new MenuLayout(root.findViewById(com.dorritor.kr.catalogue.R.id.account_menu));
    }

    @Nullable
    public account.settings.WithdrawViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable account.settings.WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    public static FragmentAccountSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added when asked, so the binding always wraps the inflated
        // view, and a null parent is accepted either way.
        View root = inflater.inflate(com.dorritor.kr.catalogue.R.layout.fragment_account_setting, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentAccountSettingBinding(root, null);
    }

    /** The views of the included account menu layout. */
    public static final class MenuLayout {
        @NonNull
        public final androidx.recyclerview.widget.RecyclerView accountMenu;

        MenuLayout(@NonNull androidx.recyclerview.widget.RecyclerView accountMenu) {
            this.accountMenu = accountMenu;
        }
    }
}
