/*
 * Abstract holder for a tabbed screen: an app bar with a toolbar and tab strip, a ViewPager for
 * the pages and a text view for the empty state. It has no data variables and zero observable
 * slots.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsScreenBinding extends ViewDataBinding {

    public static final int NONE = 0;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    public TabsScreenBinding(Object _bindingComponent, View _root
        , AppBarLayout appBar, TabLayout tabs, TextView emptyText, Toolbar toolbar, ViewPager viewPager
    ) {
        // Callers reach these views only through the final fields; nothing here sets listeners,
        // text or adapters.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.tabs = tabs;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
