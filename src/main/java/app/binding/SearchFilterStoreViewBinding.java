package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_search_filter_store (root tagged layout/view_search_filter_store_0); it binds no variable.
 */
public class SearchFilterStoreViewBinding extends PlainBinding {

    public SearchFilterStoreViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The three stock choices: online and store, online only, store only. */
    @NonNull
    public final android.widget.RadioButton storeAndOnlineButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.store_and_online_button);

    @NonNull
    public final android.widget.RadioButton onlineOnlyButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.online_only_button);

    @NonNull
    public final android.widget.RadioButton storeOnlyButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.store_only_button);

    /** The chosen store's name, or the prompt to choose one. */
    @NonNull
    public final android.widget.TextView storeNameText = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.store_name_text);

    /** Opens the store selection ("select" or "change"). */
    @NonNull
    public final android.widget.TextView selectStoreButton = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.select_store_button);
}
