package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_search_history (root tagged layout/cell_search_history_0); it binds no variable.
 */
public class CellSearchHistoryBinding extends PlainBinding {

    public CellSearchHistoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }

    /** The entry's title, and the line below every entry but the last. */
    @NonNull
    public final android.widget.TextView text = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.text);

    @NonNull
    public final View divider = getRoot().findViewById(com.dorritor.kr.catalogue.R.id.divider);

    @Nullable
    private app.filter.section.SearchHistory mQuery;

    @Nullable
    private app.filter.ui.SearchViewModel2 mViewModel;

    private boolean mRemovable;

    {
        // A tap opens the entry again through the view model's history stream.
        getRoot().setOnClickListener(view -> {
            app.filter.ui.SearchViewModel2 viewModel = mViewModel;
            app.filter.section.SearchHistory query = mQuery;
            if (viewModel != null && query != null) {
                viewModel.getHistoryEntries().onNext(query);
            }
        });
    }

    @Nullable
    public app.filter.section.SearchHistory getQuery() {
        return mQuery;
    }

    public void setQuery(@Nullable app.filter.section.SearchHistory query) {
        mQuery = query;
        text.setText(query != null ? query.getName() : null);
    }

    @Nullable
    public app.filter.ui.SearchViewModel2 getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable app.filter.ui.SearchViewModel2 viewModel) {
        mViewModel = viewModel;
    }

    public boolean getRemovable() {
        return mRemovable;
    }

    /** False only for the last entry, which shows no line below it. */
    public void setRemovable(boolean removable) {
        mRemovable = removable;
        divider.setVisibility(removable ? View.VISIBLE : View.GONE);
    }
}
