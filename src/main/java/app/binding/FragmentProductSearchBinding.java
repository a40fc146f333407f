package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_product_search (root tagged layout/fragment_product_search_0); it binds no variable.
 * The screen sets its three view models on it; the layout binds nothing from them.
 */
public class FragmentProductSearchBinding extends PlainBinding {

    /** The included search bar (view_search_toolbar). */
    @NonNull
    public final SearchToolbarViewBinding searchView;

    @Nullable
    protected Object mVm;

    @Nullable
    protected Object mContentsViewModel;

    @Nullable
    protected Object mKeywordProductListViewModel;

    @Nullable
    private app.filter.ui.SearchViewModel mBoundVm;

    @Nullable
    private androidx.databinding.Observable.OnPropertyChangedCallback mShowClear;

    @Nullable
    private androidx.databinding.Observable.OnPropertyChangedCallback mQueryTextSync;

    @Nullable
    private android.text.TextWatcher mQueryWatcher;

    @Nullable
    private View.OnAttachStateChangeListener mVmAttachListener;

    public FragmentProductSearchBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.searchView = new SearchToolbarViewBinding(root.findViewById(R.id.search_view), bindingComponent);
    }

    /**
     * Inflates fragment_product_search; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentProductSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_search, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentProductSearchBinding(root, null);
    }

    public void setVm(@Nullable Object vm) {
        mVm = vm;
        unbindSearchBox();
        if (vm instanceof app.filter.ui.SearchViewModel) {
            bindSearchBox((app.filter.ui.SearchViewModel) vm);
        }
    }

    private void unbindSearchBox() {
        if (mBoundVm == null) {
            return;
        }
        mBoundVm.getClearVisibility().removeOnPropertyChangedCallback(mShowClear);
        mBoundVm.getQueryText().removeOnPropertyChangedCallback(mQueryTextSync);
        searchView.searchEditText.removeTextChangedListener(mQueryWatcher);
        searchView.searchEditText.removeOnAttachStateChangeListener(mVmAttachListener);
        mBoundVm = null;
    }

    /**
     * What the layout binds on the search box: the typed text goes to the view model's queryText
     * and queryChanged; the bar's back, clear and close buttons fire their signals; the keyboard's
     * search action submits the trimmed text (an empty one is not submitted) and fires refreshSignal.
     */
    private void bindSearchBox(@NonNull app.filter.ui.SearchViewModel vm) {
        mBoundVm = vm;
        // The bar's close listener, as the layout binds it: it fires retrySignal (the OP page).
        searchView.closeButton.setOnClickListener(v -> vm.getRetrySignal().onNext(app.config.InstanceHolder.INSTANCE));
        // The back arrow fires clearSignal (the screen goes back); the clear button empties the query and
        // fires refreshSignal, and shows per clearVisibility.
        searchView.searchIcon.setOnClickListener(v -> vm.getClearSignal().onNext(app.config.InstanceHolder.INSTANCE));
        searchView.clearButton.setOnClickListener(v -> {
            vm.getQueryText().set("");
            vm.getRefreshSignal().onNext(app.config.InstanceHolder.INSTANCE);
        });
        androidx.databinding.Observable.OnPropertyChangedCallback showClear = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                searchView.clearButton.setVisibility(vm.getClearVisibility().get() ? View.VISIBLE : View.GONE);
            }
        };
        mShowClear = showClear;
        vm.getClearVisibility().addOnPropertyChangedCallback(showClear);
        showClear.onPropertyChanged(null, 0);
        mQueryWatcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                vm.getQueryText().set(s.toString());
                vm.getQueryChanged().onNext(s.toString());
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        };
        searchView.searchEditText.addTextChangedListener(mQueryWatcher);
        // The other way of the two-way text binding: a text the screen sets (a search link's preset
        // query) is written into the box on the next frame, as a binding pass would.
        androidx.databinding.Observable.OnPropertyChangedCallback queryTextSync = new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                searchView.searchEditText.post(() -> {
                    String text = vm.getQueryText().get();
                    if (text != null && !text.equals(searchView.searchEditText.getText().toString())) {
                        searchView.searchEditText.setText(text);
                    }
                });
            }
        };
        mQueryTextSync = queryTextSync;
        vm.getQueryText().addOnPropertyChangedCallback(queryTextSync);
        mVmAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                vm.getClearVisibility().addOnPropertyChangedCallback(showClear);
                vm.getQueryText().addOnPropertyChangedCallback(queryTextSync);
                showClear.onPropertyChanged(null, 0);
                queryTextSync.onPropertyChanged(null, 0);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                vm.getClearVisibility().removeOnPropertyChangedCallback(showClear);
                vm.getQueryText().removeOnPropertyChangedCallback(queryTextSync);
            }
        };
        searchView.searchEditText.addOnAttachStateChangeListener(mVmAttachListener);
        searchView.searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            boolean search = actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == android.view.KeyEvent.KEYCODE_ENTER
                    && event.getAction() == android.view.KeyEvent.ACTION_DOWN);
            if (!search) {
                return false;
            }
            String query = view.getText().toString().trim();
            if (!query.isEmpty()) {
                vm.getQuerySubmitted().onNext(query);
            }
            vm.getRefreshSignal().onNext(app.config.InstanceHolder.INSTANCE);
            return true;
        });
    }

    @Nullable
    public Object getVm() {
        return mVm;
    }

    public void setContentsViewModel(@Nullable Object contentsViewModel) {
        mContentsViewModel = contentsViewModel;
    }

    @Nullable
    public Object getContentsViewModel() {
        return mContentsViewModel;
    }

    public void setKeywordProductListViewModel(@Nullable Object keywordProductListViewModel) {
        mKeywordProductListViewModel = keywordProductListViewModel;
    }

    @Nullable
    public Object getKeywordProductListViewModel() {
        return mKeywordProductListViewModel;
    }
}
