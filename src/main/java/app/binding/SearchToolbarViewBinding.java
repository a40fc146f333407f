package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout view_search_toolbar (root tagged layout/view_search_toolbar_0); it binds no variable.
 */
public class SearchToolbarViewBinding extends PlainBinding {

    /** The text field of the search bar. */
    @NonNull
    public final EditText searchEditText;

    /** The bar's close button (the OP button: the search's view model's retrySignal). */
    @NonNull
    public final android.widget.ImageButton closeButton;

    /** The bar's clear button: empties the query (shown per the search's view model's clearVisibility). */
    @NonNull
    public final android.widget.ImageButton clearButton;

    /** The bar's back arrow (the search's view model's clearSignal, which leaves the search). */
    @NonNull
    public final android.widget.ImageView searchIcon;

    public SearchToolbarViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.searchEditText = root.findViewById(R.id.search_edit_text);
        this.closeButton = root.findViewById(R.id.close_button);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.searchIcon = root.findViewById(R.id.search_icon);
    }
}
