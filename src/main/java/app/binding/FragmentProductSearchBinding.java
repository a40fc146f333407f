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
