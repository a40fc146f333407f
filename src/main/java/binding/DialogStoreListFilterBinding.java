package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout dialog_store_list_filter (root tagged layout/dialog_store_list_filter_0): the
 * sheet, whose bottom bar's Clear and Apply go to its view model.
 */
public class DialogStoreListFilterBinding extends app.binding.PlainBinding {

    public DialogStoreListFilterBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        contentView = root.findViewById(com.dorritor.kr.catalogue.R.id.content_view);
        topBar = root.findViewById(com.dorritor.kr.catalogue.R.id.top_bar);
        bottomBar = root.findViewById(com.dorritor.kr.catalogue.R.id.bottom_bar);
        sectionRecycler = root.findViewById(com.dorritor.kr.catalogue.R.id.section_recycler);
        storeListFilter = root.findViewById(com.dorritor.kr.catalogue.R.id.store_list_filter);
        snackbarView = root.findViewById(com.dorritor.kr.catalogue.R.id.snackbar_view);
        clearButton = root.findViewById(com.dorritor.kr.catalogue.R.id.clear_button);
        applyButton = root.findViewById(com.dorritor.kr.catalogue.R.id.apply_button);
    }

    /** The sheet's content, padded to clear the top and bottom bars. */
    @NonNull
    public final View contentView;

    @NonNull
    public final View topBar;

    @NonNull
    public final View bottomBar;

    /** The list of the filter groups. */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionRecycler;

    /** The filter area, padded to clear the filter bar. */
    @NonNull
    public final View storeListFilter;

    /** The view that error snackbars are shown in. */
    @NonNull
    public final View snackbarView;

    /** The bottom bar's buttons: clear, apply the filter. */
    @NonNull
    public final View clearButton;

    @NonNull
    public final View applyButton;

    @NonNull
    public static DialogStoreListFilterBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return (DialogStoreListFilterBinding) androidx.databinding.DataBindingUtil.inflate(
                inflater, com.dorritor.kr.catalogue.R.layout.dialog_store_list_filter, root, attachToRoot);
    }

    @Nullable
    private Object mViewModel;

    /**
     * The StoreListViewModel of the sheet. Clear goes to its clearClicks; Apply searches with the
     * sheet's choices and hands that filter to its applyClicks.
     */
    public void setViewModel(@Nullable Object viewModel) {
        mViewModel = viewModel;
        if (!(viewModel instanceof store.list.StoreListViewModel)) return;
        store.list.StoreListViewModel model = (store.list.StoreListViewModel) viewModel;
        clearButton.setOnClickListener(v -> model.getClearClicks().onNext(app.config.InstanceHolder.INSTANCE));
        applyButton.setOnClickListener(v -> {
            model.searchStores();
            model.getApplyClicks().onNext(model.getCurrentFilter());
        });
    }

    @Nullable
    public Object getViewModel() {
        return mViewModel;
    }
}
