package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.home4.MembershipViewModel;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_member (root tagged layout/fragment_member_0): the member card (member
 * id, linkage state, selected store) and the ticker follow the view model's fields; the icon row,
 * banners, recently viewed products and menu are filled by app.member.ui.MemberHomeViews.
 */
public class FragmentMemberBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    /** The screen's toolbar, which the fragment sets as the activity's action bar. */
    @NonNull
    public final Toolbar toolbar;

    /** The logo shown while the screen loads; a child of the root FrameLayout. */
    @NonNull
    public final ImageView logo;

    /** The member card: member id, linkage state and the selected store. */
    @NonNull
    public final LinearLayout memberCard;
    @NonNull
    public final TextView memberId;
    @NonNull
    public final TextView memberLinkage;
    @NonNull
    public final TextView memberStore;

    /** The membership information ticker (the CMS page app/membership/information). */
    @NonNull
    public final TextView memberTicker;

    /** The icon row (coupons with their unread badge, purchase history, ...). */
    @NonNull
    public final LinearLayout memberIcons;

    /** The banners of the member's membership status. */
    @NonNull
    public final LinearLayout memberBanners;

    /** The recently viewed section and its product rows. */
    @NonNull
    public final LinearLayout memberRecentlyViewed;
    @NonNull
    public final LinearLayout memberRecentlyViewedItems;

    /** The menu list (store locator, FAQ, terms, ...). */
    @NonNull
    public final LinearLayout memberMenu;

    /** The membership view model the layout reads. */
    @Nullable
    private MembershipViewModel mViewModel;

    @Nullable
    private Boolean mIsQualtricsEnabled;

    /** The largest height of the card sheet, in pixels. */
    private int mMaxCount;

    /** The peek height of the card sheet, in pixels. */
    private int mSelectedIndex;

    public FragmentMemberBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 5);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.logo = root.findViewById(R.id.logo);
        this.memberCard = root.findViewById(R.id.member_card);
        this.memberId = root.findViewById(R.id.member_id);
        this.memberLinkage = root.findViewById(R.id.member_linkage);
        this.memberStore = root.findViewById(R.id.member_store);
        this.memberTicker = root.findViewById(R.id.member_ticker);
        this.memberIcons = root.findViewById(R.id.member_icons);
        this.memberBanners = root.findViewById(R.id.member_banners);
        this.memberRecentlyViewed = root.findViewById(R.id.member_recently_viewed);
        this.memberRecentlyViewedItems = root.findViewById(R.id.member_recently_viewed_items);
        this.memberMenu = root.findViewById(R.id.member_menu);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The member id (0), linkage (1), store (2), ticker (3) or coupon count (4) changed.
        synchronized (this) {
            mDirtyFlags |= 1L << (localFieldId + 1);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MembershipViewModel viewModel = mViewModel;
        updateRegistration(0, viewModel != null ? viewModel.getDisplayName() : null);
        updateRegistration(1, viewModel != null ? viewModel.isLinked() : null);
        updateRegistration(2, viewModel != null ? viewModel.getMembershipTier() : null);
        updateRegistration(3, viewModel != null ? viewModel.getGreeting() : null);
        updateRegistration(4, viewModel != null ? viewModel.getBadgeText() : null);
        if (viewModel == null) return;
        String id = viewModel.getDisplayName().get();
        boolean hasId = id != null && !id.isEmpty();
        memberId.setText(hasId ? getRoot().getContext().getString(R.string.text_member_id, id) : "");
        memberId.setVisibility(hasId ? View.VISIBLE : View.GONE);
        memberLinkage.setText(viewModel.isLinked().get() ? R.string.text_member_linked : R.string.text_member_not_linked);
        String store = viewModel.getMembershipTier().get();
        memberStore.setText(store != null ? store : "");
        memberStore.setVisibility(store != null && !store.isEmpty() ? View.VISIBLE : View.GONE);
        String ticker = viewModel.getGreeting().get();
        memberTicker.setText(ticker != null ? ticker : "");
        memberTicker.setVisibility(ticker != null && !ticker.isEmpty() ? View.VISIBLE : View.GONE);
        TextView badge = memberIcons.findViewById(R.id.member_coupon_badge);
        if (badge != null) {
            String count = viewModel.getBadgeText().get();
            // No badge while there is no unread coupon.
            boolean shown = count != null && !count.isEmpty() && !count.equals("0");
            badge.setText(shown ? count : "");
            badge.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    @Nullable
    public MembershipViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable MembershipViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Boolean getIsQualtricsEnabled() {
        return mIsQualtricsEnabled;
    }

    public void setIsQualtricsEnabled(@Nullable Boolean isQualtricsEnabled) {
        mIsQualtricsEnabled = isQualtricsEnabled;
    }

    public int getMaxCount() {
        return mMaxCount;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    /**
     * Inflates fragment_member; with attachToParent the view is also added to parent.
     */
    @NonNull
    public static FragmentMemberBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_member, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMemberBinding(root, null);
    }
}
