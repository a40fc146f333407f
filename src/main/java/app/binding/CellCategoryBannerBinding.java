package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.viewbinding.BindableItem;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of cell_category_banner: a horizontal banner list, a row of page indicator buttons and
 * the auto-scroll progress bar. The indicators show when there is more than one banner. Its
 * bannerAdapter is the banner cell (app.productlist.BannerAdapter) that owns it.
 */
public class CellCategoryBannerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /** The same banner list as recyclerView, under the name that the auto-scroll code uses. */
    @NonNull
    public final RecyclerView bannerList;

    @NonNull
    public final RadioGroup indicator;

    @NonNull
    public final ProgressBar progressBar;

    @Nullable
    private BindableItem<?> bannerAdapter;

    private int bannerCount;

    public CellCategoryBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.bannerList = this.recyclerView;
        this.indicator = root.findViewById(R.id.indicator);
        this.progressBar = root.findViewById(R.id.progress_bar);
        setRootTag(root);
    }

    @NonNull
    public static CellCategoryBannerBinding bind(@NonNull View view) {
        return new CellCategoryBannerBinding(view, null);
    }

    @NonNull
    public static CellCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates cell_category_banner; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static CellCategoryBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_category_banner, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CellCategoryBannerBinding(root, null);
    }

    @Nullable
    public BindableItem<?> getBannerAdapter() {
        return bannerAdapter;
    }

    public void setBannerAdapter(@Nullable BindableItem<?> bannerAdapter) {
        this.bannerAdapter = bannerAdapter;
        executeBindings();
    }

    public int getBannerCount() {
        return bannerCount;
    }

    public void setBannerCount(int bannerCount) {
        this.bannerCount = bannerCount;
        executeBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        indicator.setVisibility(bannerCount > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
