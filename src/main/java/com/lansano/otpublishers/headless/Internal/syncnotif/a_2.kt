/*
 * Routes every click through one View.OnClickListener that picks its behaviour from an integer
 * action code, so each caller builds an instance with the code and two captured objects and sets
 * it on a view. onClick casts both targets to the types its branch expects, so the code and the
 * runtime types of the targets must match, or the cast throws ClassCastException when the view is
 * clicked. The branches cover many unrelated actions: dismissing snackbars and tooltip balloons,
 * showing an illustration details dialog, single-choice selection, bulk consent toggles sent to
 * the SDK, banner and accordion toggles, and product and store filters that update view-model
 * selections and then re-run a search. The listener keeps no state beyond its three constructor
 * values, and every effect lands on the captured objects.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif

import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import androidx.fragment.app.FragmentActivity
import app.binding.HomeTopBannerViewBinding as BannerBinding
import app.binding.CellFilterColorCheckboxBinding as ColorFilterBinding
import binding.ContentBlock
import app.binding.CellFilterFlagCheckboxBinding as FlagFilterBinding
import app.binding.HomeBinding
import app.binding.CellStoreListFilterParkingCheckboxBinding as ParkingBinding
import app.binding.CellStoreListFilterStorePrefectureRadioBinding as PrefectureRadioBinding
import app.binding.CellFilterSizeCheckboxBinding as SizeCheckboxBinding
import binding.StoreAreaBinding
import binding.CellStoreSelectionFilterBinding as StoreSelectionFilterBinding
import app.binding.CellStoreListFilterStoreTypeRadioBinding as StoreSizeBinding
import app.binding.CellStoreListFilterDepartmentCheckboxBinding as StoreTypeBinding
import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Internal.Helper.e_2
import com.lansano.otpublishers.headless.Internal.Helper.x_2
import com.lansano.otpublishers.headless.Internal.b_2
import com.lansano.otpublishers.headless.UI.DataModels.i_2
import com.lansano.otpublishers.headless.UI.UIProperty.k_2
import com.lansano.otpublishers.headless.UI.adapter.a0_2
import com.lansano.otpublishers.headless.UI.adapter.b0_2
import com.lansano.otpublishers.headless.UI.adapter.u_2
import com.lansano.otpublishers.headless.UI.adapter.w_2
import com.lansano.otpublishers.headless.UI.fragment.o_2
import com.skydoves.balloon.Balloon
import com.dorritor.ja.catalogue.ext.toggleItem
import com.dorritor.ja.catalogue.ext.visible
import com.dorritor.kr.catalogue.R
import app.filter.section.FilterGroup
import app.home3.BannerPagerAdapter
import app.home3.HomeCellFactory
import app.home3.MediaBannerItem
import app.catalogue.content.AccordionData
import app.catalogue.content.Destination
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import app.ui.common.TooltipBalloonHolder
import app.search.filter.ColorFilterItem
import app.search.filter.ExpandRunnable
import app.search.filter.FilterFlagCheckboxItem as FlagFilterItem
import app.search.filter.ImageHideListener as HideListener
import app.search.filter.SizeCheckboxCell
import storecell.StoreAreaItem
import app.storeselect.StoreSelectionFilterItem
import storefilter.DepartmentCheckboxItem
import storefilter.ParkingCheckboxItem
import storefilter.PrefectureRadioItem
import storefilter.StoreSizeItem
import store.list.FilterCategory
import store.list.SortNumberComparator
import app.ui.common.TooltipBalloonHolder as BalloonHolder
import java.util.Collections
import kotlin.math.hypot

/**
 * Click listener that runs one of several actions, chosen by [actionId],
 * on the two captured targets.
 */
class a_2(
    val actionId: Int,
    val primaryTarget: Any,
    val secondaryTarget: Any
) : View.OnClickListener {
    
    /**
     * The clicked view v is ignored, and everything the branch needs comes from the two captured
     * targets.
     */
    override fun onClick(v: View) {
        // Codes 0 through 25 have their own branches, and any other value, including a negative
        // one, falls to the else branch, which expects a () -> Unit and a TooltipBalloonHolder.
        when (actionId) {
        0 -> {
            val holder = primaryTarget as d_2
            val snackbar = secondaryTarget as Snackbar
            snackbar.dismiss()
            // The flag is only ever set to true here, so repeated clicks leave it true, and the
            // check just skips a redundant write; branch 1 does the same for its target.
            if (!holder.a) holder.a = true
        }
        1 -> {
            val viewModel = primaryTarget as g
            val snackbar = secondaryTarget as Snackbar
            snackbar.dismiss()
            if (!viewModel.a) viewModel.a = true
        }
        2 -> {
            val adapter = primaryTarget as com.lansano.otpublishers.headless.UI.adapter.f_2
            val context = secondaryTarget as JSONObject
                    // A new dialog fragment is built on every click, and the tag string is used
                    // both as the bundle value and as the fragment-manager tag.
                    val illustrationDetailsFragment = com.lansano.otpublishers.headless.UI.fragment.f_2()
        val bundle = Bundle()
        bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG")
        illustrationDetailsFragment.b3(bundle)
        illustrationDetailsFragment.H0 = adapter.d
        illustrationDetailsFragment.L0 = context
        illustrationDetailsFragment.C0 = adapter.s
        if (!illustrationDetailsFragment.V()) {
            // adapter.t must be a FragmentActivity, or this cast throws.
            illustrationDetailsFragment.q3(
                (adapter.t as FragmentActivity).supportFragmentManager,
                "OT_IAB_ILLUSTRATION_DETAILS_TAG"
            )
        }
        }
        3 -> {
            val adapter = primaryTarget as u_2
            val holder = secondaryTarget as u_2.a_2

            // Single-choice selection: the previously checked view, which is null before the first
            // click (hence ?.), is unchecked, then the clicked row is checked and stored. For
            // example, clicking row A and then row B leaves A unchecked, B checked, and i pointing
            // at B's view.
            adapter.i?.isChecked = false
            holder.v.isChecked = true
            adapter.i = holder.v
        }
        4 -> {
            val holder = primaryTarget as w_2.a_2
            val item = secondaryTarget as i_2
            // Branches 4, 5 and 6 share one shape: the holder's stored callback receives the
            // item's a value and decides what the click means.
            holder.y.invoke(item.a)
        }
        5 -> {
            val holder = primaryTarget as a0_2.a_2
            val item = secondaryTarget as i_2
            holder.z.invoke(item.a)
        }
        6 -> {
            val holder = primaryTarget as b0_2.a_2
            val item = secondaryTarget as i_2
            holder.y.invoke(item.a)
        }
        7 -> {
            val fragment = primaryTarget as com.lansano.otpublishers.headless.UI.fragment.d_2
            val bannerUIProperty = secondaryTarget as k_2
            b_2.l(fragment.W2(), bannerUIProperty.l.b)
        }
        8 -> {
            val fragment = primaryTarget as o_2
            val binding = secondaryTarget as com.lansano.otpublishers.headless.databinding.f_2
            val isChecked = binding.f.isChecked
            val viewModel = fragment.v3()
            val namesId = viewModel.x
            val groupNameToId = viewModel.y
            // Both collections are emptied before refilling, so they reflect only the groups
            // returned now and keep nothing from earlier clicks.
            namesId.clear()
            groupNameToId.clear()
            for (group in x_2.b(viewModel.B)) {
                namesId.add(group.a)
                // A group whose id lookup returns null is still added to namesId but gets no map
                // entry, and every found id is mapped to namesId itself.
                viewModel.v.c(group.a)?.let { groupId ->
                    groupNameToId[groupId] = namesId
                }
            }
            // When f is null the SDK update is skipped, but r() still runs.
            viewModel.f?.let {
                // The SDK call takes a JSONArray, so the names are put into one in list order.
                val array = JSONArray()
                namesId.forEach { array.put(it) }
                it.updateAllSDKConsentStatus(array, isChecked)
            }
            viewModel.r()
        }
        9 -> {
            val fragment = primaryTarget as com.lansano.otpublishers.headless.UI.fragment.x_2
            val binding = secondaryTarget as com.lansano.otpublishers.headless.databinding.h_2
            val isChecked = binding.c.isChecked
            val viewModel = fragment.y3()
            // The vendor consent update is skipped when p is null, while v() still runs
            // afterwards.
            viewModel.p?.let { sdk ->
                sdk.updateAllVendorsConsentLocal(x_2.b(viewModel.s), isChecked)
            }
            viewModel.v()
        }
        10 -> {
            // Branches 10 and 11 both pass the primary target to e_2.s first, but 10 dismisses
            // unconditionally, while 11 dismisses only a balloon that is showing.
            e_2.s(primaryTarget)
            val balloon = secondaryTarget as Balloon
            balloon.dismiss()
        }
        11 -> {
            e_2.s(primaryTarget)
            val balloon = secondaryTarget as Balloon
            if (balloon.isShowing) {
                balloon.dismiss()
            }
        }
        12 -> {
            val holder = primaryTarget as HomeCellFactory.DestinationViewHolder
            val item = secondaryTarget as Destination
            val viewModel = holder.homeViewModel

            // Navigation is not done here: the destination is emitted on navigateEvent for
            // whatever subscribes to it.
            viewModel.navigateEvent.onNext(item)
        }
        13 -> {
            val item = primaryTarget as AccordionData
            val binding = secondaryTarget as ContentBlock
                    val layout = binding.expandableLayout
        // The item flag and the layout are flipped separately, with the layout's direction chosen
        // from its own isExpanded, and the binding then receives the item's new flag.
        item.isExpanded = !item.isExpanded
        if (layout.isExpanded) {
            layout.setExpanded(false)
        } else {
            layout.setExpanded(true)
        }
        binding.setExpanded(item.isExpanded)
        }
        14 -> {
            val root = primaryTarget as BannerBinding
            val adapter = secondaryTarget as BannerPagerAdapter
            // Only an isLoading of exactly false lets the click through, and both true and null do
            // nothing.
            if (root.isLoading == false) {
            // The optional click listener is notified before navigation starts.
            adapter.bannerClickListener?.onBannerClick()
            adapter.viewModel.navigate(root.destination)
        }
        }
        15 -> {
            val item = primaryTarget as MediaBannerItem
            val binding = secondaryTarget as HomeBinding
                    // Play state lives in the shared home view model, so every cell that reads
                    // isBannerPlaying sees the same value.
                    if (item.homeViewModel.isBannerPlaying) {
            item.homeViewModel.isBannerPlaying = false
            (item.pauseAction?.invoke() ?: item.countDownTimer?.cancel())
            item.binding?.progressBar?.progress = 100
            binding.playPauseButton.setImageResource(R.drawable.ic_play)
        } else {
            item.homeViewModel.isBannerPlaying = true
            // Resuming likewise prefers resumeAction and falls back to startTimer(), and the
            // button shows the pause icon while playing.
            item.resumeAction?.invoke() ?: item.startTimer()
            binding.playPauseButton.setImageResource(R.drawable.ic_pause)
        }
        }
        16 -> {
            val holder = primaryTarget as BalloonHolder
            val block = secondaryTarget as () -> Unit
            val b = holder.balloon
            // An empty dismiss listener replaces the current one before dismissing, so the earlier
            // listener does not run for this dismissal, and the block runs before the balloon
            // closes.
            b.setOnBalloonDismissListener { }

            block.invoke()
            holder.balloon.dismiss()
        }
        17 -> {
            val item = primaryTarget as ColorFilterItem
            val root = secondaryTarget as ColorFilterBinding
                    // isAnimating guards re-entry, and it is cleared again at the end of this same
                    // call.
                    if (!item.isAnimating) {
            item.isAnimating = true
            // The check icon's visibility is the selection state: an icon that is not visible
            // means unselected, so this click reveals it.
            val collapsed = root.checkIcon.visibility != View.VISIBLE
            val circularView = root.checkIcon
            if (collapsed) {
                val cx = circularView.width / 2
                val cy = circularView.height / 2
                // The radius is the half-diagonal, so a circle from the centre reaches the
                // corners. For example, a 40×40 icon gives cx=cy=20 and a radius of about 28.3.
                val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
                val colorAnimator =
                    ViewAnimationUtils.createCircularReveal(circularView, cx, cy, 0f, finalRadius)
                // The icon is made visible before the reveal starts, so the expanding circle can
                // be seen.
                circularView.visible()
                colorAnimator.start()
            } else {
                val cx = circularView.width / 2
                val cy = circularView.height / 2
                val initialRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
                // The collapse runs the reveal in reverse, from full radius down to 0, and hands
                // the view to HideListener.
                val anim =
                    ViewAnimationUtils.createCircularReveal(circularView, cx, cy, initialRadius, 0f)
                anim.addListener(HideListener(circularView))
                anim.start()
            }

            val viewModel = item.filterViewModel
            val dataModel = item.color

            // Colours match by code rather than by object, so a selected entry with the same code
            // is removed even if it is a different instance. For example, with code X selected,
            // clicking the X cell removes it.
            val color = viewModel.selectedColors.find { it.code == dataModel.code }

            if (color != null) viewModel.selectedColors.remove(color)
            else viewModel.selectedColors.add(dataModel)

            // After every toggle the order is: notify the filter group, refresh the labels, then
            // apply the filters; branches 18 and 19 follow the same order for their groups.
            viewModel.filterGroupUpdates.onNext(FilterGroup.COLOR)
            viewModel.updateFilterLabels()

            viewModel.applyFilters()
            item.isAnimating = false
        }
        }
        18 -> {
            val root = primaryTarget as FlagFilterBinding
            val item = secondaryTarget as FlagFilterItem
            // The checkbox is toggled in code, and then the flag and the selected list are passed
            // to toggleItem.
            root.checkBox.toggle()
            val viewModel = item.viewModel
            val data = item.flag
            toggleItem(data, viewModel.selectedFlags)

            viewModel.filterGroupUpdates.onNext(FilterGroup.OTHER)
            viewModel.updateFilterLabels()
            viewModel.applyFilters()
        }
        19 -> {
            val root = primaryTarget as SizeCheckboxBinding
            val item = secondaryTarget as SizeCheckboxCell
                    // isSelected is set to the inverse of the item's current selected value, and
                    // ?. skips this when isSelected is null.
                    root.isSelected?.set(!item.selected.get())
        val viewModel = item.viewModel
        val data = item.size
        toggleItem(data, viewModel.selectedSizes)

        viewModel.filterGroupUpdates.onNext(FilterGroup.SIZE)
        viewModel.updateFilterLabels()

        viewModel.applyFilters()
        }
        20 -> {
            val root = primaryTarget as StoreAreaBinding
            val item = secondaryTarget as StoreAreaItem
                    val layout = root.expandableLayout
        // Collapsing happens at once, while expanding is posted as an ExpandRunnable so it runs on
        // a later pass of the view's message queue.
        if (item.isExpanded) {
            layout.setExpanded(false)
        } else {
            layout.post(ExpandRunnable(layout, 5))
        }
        // The binding and the item both receive the flipped value, and the item is updated last so
        // the check above reads the old state.
        root.setExpanded(!item.isExpanded)
        item.isExpanded = !item.isExpanded
        }
        21 -> {
            val root = primaryTarget as StoreTypeBinding
            val item = secondaryTarget as DepartmentCheckboxItem
            root.checkBox.toggle()
            val dViewModel = item.viewModel
            val dData = item.item

            toggleItem(dData, dViewModel.selectedStoreTypes)

            // After the toggle, a list with more than one store type is sorted with
            // SortNumberComparator, and lists of size 0 or 1 are left as they are.
            if (dViewModel.selectedStoreTypes.size > 1) Collections.sort(
                dViewModel.selectedStoreTypes,
                SortNumberComparator<Any>()
            )

            // Branches 21 to 24 all end the same way: emit the category, update the count, then
            // search stores.
            dViewModel.filterCategoryUpdates.onNext(FilterCategory.STORE_TYPE)
            dViewModel.updateFilterCount()
            dViewModel.searchStores()
        }
        22 -> {
            val root = primaryTarget as ParkingBinding
            val item = secondaryTarget as ParkingCheckboxItem
            root.checkBox.toggle()
            val dViewModel = item.viewModel
            val dData = item.item

            toggleItem(dData, dViewModel.selectedParkingTypes)

            dViewModel.filterCategoryUpdates.onNext(FilterCategory.PARKING_LOT)
            dViewModel.updateFilterCount()
            dViewModel.searchStores()
        }
        23 -> {
            val root = primaryTarget as PrefectureRadioBinding
            val item = secondaryTarget as PrefectureRadioItem

            root.radioButton.toggle()
            val dViewModel = item.viewModel
            val dData = item.item

            // Unlike the checkbox branches, this replaces the previous prefecture with the clicked
            // one instead of adding to or removing from a list; branch 24 does the same for store
            // size.
            dViewModel.selectedPrefecture.set(dData)
            dViewModel.filterCategoryUpdates.onNext(FilterCategory.PREFECTURE)
            dViewModel.updateFilterCount()
            dViewModel.searchStores()
        }
        24 -> {
            val root = primaryTarget as StoreSizeBinding
            val item = secondaryTarget as StoreSizeItem

            root.radioButton.toggle()
            val dViewModel = item.viewModel
            val dData = item.item

            dViewModel.selectedStoreSize.set(dData)
            dViewModel.filterCategoryUpdates.onNext(FilterCategory.STORE_SIZE)
            dViewModel.updateFilterCount()
            dViewModel.searchStores()
        }
        25 -> {
            val binding = primaryTarget as StoreSelectionFilterBinding
            val item = secondaryTarget as StoreSelectionFilterItem

            Logger.instance.debug("StoreSelectionFilterCell : ${binding.checkBox.isChecked}")

            val viewModel = item.viewModel
            // The stored filter value is the inverse of the checkbox's value as read here, which
            // is also the value logged above.
            val checked = !binding.checkBox.isChecked

            // The analytics event is sent on every click, before the filter changes, whichever way
            // it is toggled.
            viewModel.analyticsTracker.sendEvent(
                "store_inventory",
                "click_filter",
                "store_selector"
            )
            viewModel.inventoryFilter.set(checked)
            viewModel.refreshStores(false)
        }
        else -> {
            // Fallback: the callback runs before the balloon is dismissed, in the same order as
            // branch 16, but with the two targets in swapped positions and without clearing the
            // dismiss listener.
            val onClick = primaryTarget as () -> Unit
            val holder = secondaryTarget as TooltipBalloonHolder

            onClick.invoke()
            holder.balloon.dismiss()
        }
    }
    }
}
