package app.ui.listener

import android.view.View
import androidx.media3.ui.c_2
import app.category.CategoryCellFactory
import app.category.SubCategorySearchCellFactory
import app.catalogue.content.CategoryDestination
import app.config.InstanceHolder
import app.ui.button.ErrorDialogState
import app.config.Signal as UnitValue
import app.filter.section.HistoryType
import app.filter.section.KeywordSuggestionModel
import app.filter.section.SearchHistory as OrderHistory
import app.home3.HomeFragment
import app.menu.BaseGlobalMenuFragment
import onboarding.OnboardingFragment
import onboarding.SmsAuthFragment
import app.order.status.OrderStatusViewModel
import app.payment2.CardDeactivateFragment
import app.payment2.CardMenuBottomSheet
import app.payment2.MigrationCardListCell
import app.productfilter.SearchSuggestType
import app.search.SearchScreenAdapters.TrendingWordItem
import app.search.filter.ExpandRunnable
import app.search.filter.FilterGroupCell
import app.settings2.RecheckNotificationDialogFragment
import storefilter.FilterGroupItem
import app.storeselect.StoreItemSimple
import app.storeselect.StoreSelectionAdapterFactory
import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.fragment.e_2
import com.lansano.otpublishers.headless.UI.fragment.q_2
import com.lansano.otpublishers.headless.UI.fragment.r_2
import com.dorritor.ja.catalogue.ext.hideKeyboard
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper
import com.dorritor.kr.catalogue.R

/** A click listener with no arguments.  */
class ClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val playerView = (target as c_2.a_2).`this$0$`
                val player = playerView.p0
                if (player != null && player.isCommandAvailable(29)) {
                    // Go back to automatic track selection and show it in the settings list.
                    val trackSelectionParameters = playerView.p0.getTrackSelectionParameters()
                    playerView.p0.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(1)
                            .setTrackTypeDisabled(1, false)
                            .build())
                    val auto = playerView.getResources().getString(R.string.exo_track_selection_auto)
                    playerView.f.e[1] = auto
                    playerView.s.dismiss()
                }
            }
            1 -> {
                val holder = target as c_2.f_2
                val position: Int = holder.d()
                val playerView = holder.`this$0`
                val attachmentView = playerView.H
                if (position == 0) {
                    playerView.f(playerView.i, attachmentView)
                } else if (position == 1) {
                    playerView.f(playerView.q, attachmentView)
                } else {
                    playerView.s.dismiss()
                }
            }
            2 -> {
                val playerView = (target as c_2.i_2).`this$0$`
                val player = playerView.p0
                if (player != null && player.isCommandAvailable(29)) {
                    val trackSelectionParameters = playerView.p0.getTrackSelectionParameters()
                    playerView.p0.setTrackSelectionParameters(
                        trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(3)
                            .setIgnoredTextSelectionFlags(androidx.media3.common.C.SELECTION_FLAG_FORCED.inv())
                            .build())
                    playerView.s.dismiss()
                }

            }
            3 -> {
                val deactivateFragment = target as CardDeactivateFragment
                deactivateFragment.requireActivity().onBackPressed()
            }
            4 -> {
                val viewHolder = target as CardMenuBottomSheet.CardMenuAdapter
                viewHolder.viewModel.menuClicks.accept(UnitValue)
            }
            5 -> {
                val holder = target as MigrationCardListCell
                holder.viewModel.selectedCardId.set(holder.card.cardId())
            }
            6 -> {
                val onboardingFragment = target as OnboardingFragment
                onboardingFragment.requireActivity().finish()
            }
            7 -> {
                val smsAuthFragment = target as SmsAuthFragment
                smsAuthFragment.requireActivity().onBackPressed()
            }
            8 -> {
                val state = target as ErrorDialogState
                state.action?.invoke()
            }
            9 -> {
                val snackBar = target as Snackbar
                snackBar.dismiss()
            }
            10 -> {
                val sdkListItemHeadlessFragment = target as e_2
                sdkListItemHeadlessFragment.E0.updateVendorConsent(
                    "general",
                    sdkListItemHeadlessFragment.K0,
                    sdkListItemHeadlessFragment.G0.isChecked
                )
                if (sdkListItemHeadlessFragment.G0.isChecked) {
                    sdkListItemHeadlessFragment.t3(sdkListItemHeadlessFragment.G0)
                } else {
                    sdkListItemHeadlessFragment.r3(sdkListItemHeadlessFragment.G0)
                }
                val vendorId: String = sdkListItemHeadlessFragment.F0.optString("VendorCustomId")
                val vendorConsentChange =
                    com.lansano.otpublishers.headless.Internal.Event.b_2(15)
                vendorConsentChange.b = vendorId
                vendorConsentChange.c = if (sdkListItemHeadlessFragment.G0.isChecked) 1 else 0
                vendorConsentChange.e = "general"
                if (sdkListItemHeadlessFragment.X0 != null) {
                    sdkListItemHeadlessFragment.X0.a(vendorConsentChange)
                    return
                }
                OTLogger.a(
                    6,
                    "OneTrust",
                    "Error on sending UI events, listener set was found to be null." + "This could be because the activity has been recreated. \n" + " Please set listener to get UI event callbacks."
                )
            }
            11 -> {
                val sdkListBottomSheetFragment = target as q_2
                sdkListBottomSheetFragment.j3()
            }
            12 -> {
                val sdkListFragment = target as r_2
                sdkListFragment.j3()
                if (sdkListFragment.G0 != null) {
                    sdkListFragment.G0.p(6)
                }
            }
            13 -> {
                val fragment = target as RecheckNotificationDialogFragment
                fragment.dialog?.dismiss()
                fragment.navigator.openNotificationSettings(true)
                fragment.firebaseAnalyticsManager.sendEvent("notification_reminder", "click_modal")
            }
            14 -> {
                val cell = target as CategoryCellFactory.CategoryItem
                cell.onClick.invoke(cell.category)
            }
            15 -> {
                val cell = target as SubCategorySearchCellFactory.SubCategorySearchItem
                val subcategoryName = (cell.item.destination as? CategoryDestination)?.fallbackName ?: ""
                cell.viewModel.searchUseCase.saveHistory(OrderHistory(
                    HistoryType.NEWCATEGORY,
                    query = subcategoryName,
                    genderFilter = OrderHistory.Filter(name = cell.viewModel.gender),
                    categoryFilter = OrderHistory.Filter(name = cell.item.name),
                    subcategoryFilter = OrderHistory.Filter(name = cell.item.categoryName ?: ""),
                    level = 2
                ))
                cell.viewModel.querySubject.accept(Pair(cell.item.name, cell.item.destination))
            }
            16 -> {
                val fragment = target as HomeFragment
                fragment.genderSwitchDialog?.show()
            }
            17 -> {
                val fragment = target as BaseGlobalMenuFragment
                fragment.setUpViews()
                val navigator = fragment.navigator
                fragment.trackMenuClick()
                navigator.navigate()
            }
            18 -> {
                val viewModel = target as OrderStatusViewModel
                viewModel.analyticsManager.sendEvent(
                    "message_box",
                    "click_button",
                    "open_membership_button"
                )
                viewModel.openMembershipDeeplinkRelay.accept("${viewModel.deeplinkSchema}://membership")
            }
            19 -> {
                val helper = target as FlexibleUpdateHelper
                helper.viewModel.appUpdateManager.completeUpdate()
                helper.analyticsManager.sendEvent(
                    "update_dialog", "click_button", "restart")
            }
            20 -> {
                val onTextClick = target as Function0<*>
                onTextClick.invoke()
            }
            21 -> {
                val cell = target as TrendingWordItem
                val type = if (cell.item.type.equals("feature", false)) HistoryType.FEATURE else HistoryType.NEWCATEGORY
                when (cell.item.type) {
                    "feature", "custom" -> {
                        cell.searchViewModel.saveHistory(
                            OrderHistory(type, cell.item.title ?: "", cell.item.url ?: ""))
                        if (cell.item.url != null) {
                            cell.searchViewModel.categoryChanges.accept(Pair(cell.item.url
                                ?: "", cell.item.title ?: ""))
                        }
                    }
                    "keyword" -> {
                        cell.searchViewModel.submitQueries.accept(cell.item.title ?: "")
                        cell.productListViewModel.selectSuggestion(
                            SearchSuggestType.Keyword, cell.item.title ?: "")
                        cell.activity.hideKeyboard()
                    }
                    "l3" -> {
                        cell.searchViewModel.onSuggestionSelected(
                            KeywordSuggestionModel.CategoryEntry(
                                cell.item.l3CategoryName,
                                cell.item.l3CategoryId,
                                cell.item.l1CategoryName,
                                cell.item.l1CategoryId,
                                cell.item.l2CategoryName,
                                cell.item.l2CategoryId,
                                emptyList(),
                                null,
                                null), true)

                    }
                }
            }
            22 -> {
                val cell = target as FilterGroupCell
                if(cell.expandableFilterItem.binding.expandableLayout.isExpanded) {
                    cell.expandableFilterItem.binding.expandableLayout.setExpanded(false)
                } else {
                    cell.expandableFilterItem.binding.expandableLayout.setExpanded(true)
                }
            }
            23 -> {
                val cell = target as FilterGroupItem
                if(cell.viewModel.group.isExpandable){
                    if(cell.binding.expandableLayout.isExpanded){
                        cell.binding.expandableLayout.setExpanded(false)
                        cell.updateExpandedState(false)
                    } else {
                        cell.updateExpandedState(true)
                        cell.binding.expandableLayout.post(ExpandRunnable(cell.binding.expandableLayout,8))
                    }
                    cell.filterViewModel.hasArea1.set(false)
                    cell.filterViewModel.searchClicks.accept(InstanceHolder)
                }
            }
            24 -> {
                val cell = target as StoreSelectionAdapterFactory.StoreItem
                cell.viewModel.storeUseCase.selectStore(cell.item)
                cell.viewModel.mapSubject.accept(InstanceHolder)
            }
            else -> {
                val cell = target as StoreItemSimple
                cell.viewModel.storeUseCase.selectStore(cell.item)
                cell.viewModel.mapSubject.accept(InstanceHolder)
            }
        }
    }
}
