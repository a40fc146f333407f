package app.member.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.home4.GalleryAdapter
import app.home4.HomeMenuItem
import app.home4.MembershipViewModel
import app.navigation.Navigator
import app.product.model.ProductRecommendationBusinessModel
import binding.FragmentMemberBinding
import com.dorritor.ja.catalogue.ext.loadImageWithDefaults
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Fills the lists of the membership home's layout from its view model: the icon row (with the
 * unread coupon badge on the coupon icon), the menu, the banners of the member's membership status
 * and the recently viewed products. Taps go where the view model sends them: a menu entry to
 * [MembershipViewModel.onMenuClick], a product to [MembershipViewModel.itemClicks], a banner to its
 * link in the web view.
 */
class MemberHomeViews(
    private val binding: FragmentMemberBinding,
    private val viewModel: MembershipViewModel,
    private val navigator: Navigator
) {

    /** Builds the fixed menus and follows the banners and the recently viewed list until [disposables] is cleared. */
    fun bind(disposables: CompositeDisposable) {
        showIcons(viewModel.secondaryMenus)
        showMenu(viewModel.primaryMenus)
        showBanners()
        // The banners and lists may come on a background thread: the views change on the main thread.
        viewModel.productItems
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = { showBanners() })
            .addTo(disposables)
        viewModel.primarySummary
            .observeOn(viewModel.observeOnScheduler)
            .subscribeBy(onNext = ::showRecentlyViewed)
            .addTo(disposables)
        // The coupon badge is a child of the icon row built above: bind it now.
        binding.invalidateAll()
    }

    private fun showIcons(menus: List<HomeMenuItem>) {
        val context = binding.root.context
        binding.memberIcons.removeAllViews()
        menus.forEach { menu ->
            val icon = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener { viewModel.onMenuClick(menu) }
            }
            icon.addView(TextView(context).apply { setText(menu.labelResId) })
            if (menu == HomeMenuItem.COUPON) {
                icon.addView(TextView(context).apply {
                    id = R.id.member_coupon_badge
                    setBackgroundResource(R.drawable.bg_header_badge)
                    visibility = View.GONE
                })
            }
            binding.memberIcons.addView(icon)
        }
    }

    private fun showMenu(menus: List<HomeMenuItem>) {
        val context = binding.root.context
        binding.memberMenu.removeAllViews()
        menus.forEach { menu ->
            binding.memberMenu.addView(TextView(context).apply {
                setText(menu.labelResId)
                setPadding(0, 24, 0, 24)
                setOnClickListener { viewModel.onMenuClick(menu) }
            })
        }
    }

    /** One image a visible banner, described by its link; a tap opens the link. */
    private fun showBanners() {
        val context = binding.root.context
        binding.memberBanners.removeAllViews()
        viewModel.banners.filter { it.visible.get() }.forEach { banner ->
            val url = banner.url.get().orEmpty()
            binding.memberBanners.addView(ImageView(context).apply {
                contentDescription = url
                adjustViewBounds = true
                loadImageWithDefaults(banner.image.get())
                setOnClickListener { navigator.openWebPage(url) }
            })
        }
        binding.memberBanners.visibility = if (viewModel.hasBanners.get()) View.VISIBLE else View.GONE
    }

    private fun showRecentlyViewed(summary: ProductRecommendationBusinessModel) {
        val context = binding.root.context
        binding.memberRecentlyViewedItems.removeAllViews()
        summary.items.forEachIndexed { position, item ->
            binding.memberRecentlyViewedItems.addView(TextView(context).apply {
                text = item.name
                setPadding(0, 16, 0, 16)
                setOnClickListener {
                    viewModel.itemClicks.onNext(MembershipViewModel.ProductItem(item, GalleryAdapter.RECENTLY_VIEW, position))
                }
            })
        }
        binding.memberRecentlyViewed.visibility = if (summary.items.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The label of a menu entry of the membership home. */
val HomeMenuItem.labelResId: Int
    get() = when (this) {
        HomeMenuItem.COUPON -> R.string.text_member_menu_coupon
        HomeMenuItem.FUN_CONTENTS -> R.string.text_member_menu_fun_contents
        HomeMenuItem.INFORMATION_SETTING -> R.string.text_member_menu_information_setting
        HomeMenuItem.PURCHASE_HISTORY -> R.string.text_member_menu_purchase_history
        HomeMenuItem.ORDER_HISTORY, HomeMenuItem.ORDER_HISTORY_PLST -> R.string.text_member_menu_order_history
        HomeMenuItem.STORE_LOCATOR -> R.string.text_member_menu_store_locator
        HomeMenuItem.SHOPPING_GUIDE -> R.string.text_member_menu_shopping_guide
        HomeMenuItem.USABILITY_QUESTIONNAIRE -> R.string.text_member_menu_usability_questionnaire
        HomeMenuItem.QUESTIONNAIRE -> R.string.text_member_menu_questionnaire
        HomeMenuItem.FAQ -> R.string.text_member_menu_faq
        HomeMenuItem.IQ_CHAT -> R.string.text_member_menu_iq_chat
        HomeMenuItem.TERMS_AND_CONDITIONS -> R.string.text_member_menu_terms_and_conditions
        HomeMenuItem.PRIVACY_POLICY -> R.string.text_member_menu_privacy_policy
        HomeMenuItem.SPECIFIED_COMMERCIAL_TRANSACTION -> R.string.text_member_menu_specified_commercial_transaction
    }
