package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

/**
 * Abstract holder for the home screen's tab group, pager, banner and progress bar. A subclass
 * implements the three setters.
 */
public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup tabGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ViewPager2 pager;

    /**
     * loading and refreshing are boxed Booleans that start null. Code reading them must handle
     * null as well as true and false.
     */
    public Boolean loading;

    public Boolean refreshing;

    public HomeViewModel viewModel;

    public HomeBinding(Object _bindingComponent, View _root
        , RadioGroup tabGroup, View divider, ProgressBar progress, ImageView banner, ViewPager2 pager
    ) {
        super(_bindingComponent, _root, 0);
        this.tabGroup = tabGroup;
        this.divider = divider;
        this.progress = progress;
        this.banner = banner;
        this.pager = pager;
    }

    /** loading, read as a property (isLoading) by the pager's page callback. */
    public Boolean isLoading() {
        return loading;
    }

    /** refreshing, read as a property (isRefreshing) by the pager's page callback. */
    public Boolean isRefreshing() {
        return refreshing;
    }

    /** The progress bar of the banner's autoplay countdown. */
    public ProgressBar getProgressBar() {
        return progress;
    }

    /** The banner's play/pause button. */
    public ImageView getPlayPauseButton() {
        return banner;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setRefreshing(Boolean refreshing);

    public abstract void setViewModel(HomeViewModel viewModel);
}
