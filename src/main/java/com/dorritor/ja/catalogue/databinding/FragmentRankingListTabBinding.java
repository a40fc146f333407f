package com.dorritor.ja.catalogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorritor.kr.catalogue.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_ranking_list_tab: the ranking screen's app bar (toolbar, the title text and
 * the gender tabs) over the pager of ranking lists.
 */
public class FragmentRankingListTabBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    /** The title shown in the toolbar. */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TabLayout tab;

    /** The same tabs as tab, under the name that the page listener uses. */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public FragmentRankingListTabBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.appBar = root.findViewById(R.id.app_bar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.tab = root.findViewById(R.id.tab);
        this.tabLayout = this.tab;
        this.viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    /**
     * Inflates fragment_ranking_list_tab; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentRankingListTabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ranking_list_tab, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentRankingListTabBinding(root, null);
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
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
