/*
 * Abstract data-binding holder for a catalogue screen. The constructor keeps each view and nested
 * binding it is given in a final field. Three abstract setters let a concrete subclass take in a
 * category view model, a maximum count and a selected index. Callers reach the views through the
 * fields and feed data through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home4.MembershipViewModel;

public abstract class CatalogueScreenBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CatalogueHeaderBinding header;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final CatalogueBottomBarBinding bottomBar;

    @NonNull
    public final RecyclerView productList;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView filterList;

    @NonNull
    public final TextView title;

    @NonNull
    public final CatalogueFooterBinding footer;

    /**
     * Starts null. Nothing in this class assigns it, so it holds only what a subclass's
     * setCategory stores.
     */
    public MembershipViewModel category;

    /**
     * Boxed Integer, so null is a possible value that differs from zero, for example before any
     * count is given.
     */
    public Integer maxCount;

    /**
     * Also boxed, so code reading it must allow for null as well as real positions.
     */
    public Integer selectedIndex;

    public CatalogueScreenBinding(Object _bindingComponent, View _root
        , FrameLayout container, Toolbar toolbar, FrameLayout emptyContainer, ImageView logo, FrameLayout loadingContainer, CoordinatorLayout coordinator, CatalogueHeaderBinding header, ImageView closeButton, RecyclerView filterButton, RecyclerView sortButton, RecyclerView imageButton, CatalogueBottomBarBinding bottomBar, RecyclerView productList, ProgressBar progress, RecyclerView filterList, TextView title, CatalogueFooterBinding footer
    ) {
        // 13 is the local-field count given to ViewDataBinding: the number of observable slots a
        // subclass may register for change tracking.
        super(_bindingComponent, _root, 13);
        this.container = container;
        this.toolbar = toolbar;
        this.emptyContainer = emptyContainer;
        this.logo = logo;
        this.loadingContainer = loadingContainer;
        this.coordinator = coordinator;
        this.header = header;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.productList = productList;
        this.progress = progress;
        this.filterList = filterList;
        this.title = title;
        this.footer = footer;
    }

    public abstract void setMaxCount(Integer maxCount);

    public abstract void setSelectedIndex(Integer selectedIndex);

    public abstract void setCategory(MembershipViewModel category);
}
