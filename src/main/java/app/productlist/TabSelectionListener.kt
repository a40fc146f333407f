/*
 * Reacts to a pager page change by copying the selected tab's keys into the tab list view model,
 * logging a screen view and publishing the position. Outside pickup mode it also sets the page
 * parameters for IqChat. When IqChat is enabled in the app config, it subscribes to the chat
 * status combined with the stored chat setting. Otherwise it hides the chat button and refreshes
 * the chat view. Only one such subscription is kept per listener, because each selection replaces
 * the previous one.
 */
package app.productlist

import app.account.presenter.AppPageType
import app.productlist2.ErrorIgnoringLambda
import app.productlist2.IqChatSettingHandler
import app.productlist2.ProductTabList
import com.quamenix.data.preferences.entity.IqChatSetting
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.productlist.TabPagerAdapter.PageSelectionListener

class TabSelectionListener(private val tabs: ProductTabList, private val fragment: ProductListTabFragment) : PageSelectionListener {
    private var iqChatDisposable: Disposable? = null
    override fun onPageSelected(position: Int) {
        // The bounds check only skips the key updates and logging, and the position is still
        // published below.
        if (position < tabs.items.size) {
            val page = tabs.items[position]
            // The class key takes the tab name only for tabs that have a category id, and is empty
            // for all others.
            fragment.tabListVm.classKey = if (page.categoryId != null) page.tabName else ""
            fragment.tabListVm.categoryKey = page.genderKey.orEmpty()
            if (fragment.productTabList != null) {
                // With genderKey "men" and a null classKey and categoryKey, the logged path is
                // "/app/men//".
                fragment.firebaseAnalyticsManager.logScreenView(
                        "/app/${page.genderKey ?: ""}/${page.classKey ?: ""}/${page.categoryKey ?: ""}",
                        ProductListTabFragment::class.java.name,
                        screenLevel = "l3")
            }
        }
        fragment.tabListVm.selectedTabSubject.onNext(position)
        if (!fragment.isPickupMode) {
            val vm = fragment.tabListVm
            val pageType = AppPageType.PAGE_L3
            vm.iqChatManager.setPageParameters(pageType.value, AppPageType.APP_TYPE.value,
                    vm.pageKey, vm.classKey, vm.categoryKey, true)
            if (vm.appConfig.isIqChatEnabled()) {
                val iqChatStatus = vm.iqChatManager.observeIqChatStatus(pageType.value)
                val iqChatSetting: Observable<IqChatSetting> = vm.preferencesRepository.observeIqChatSetting()
                // Removing the old subscription from the composite also disposes it, so repeated
                // selections do not stack up IqChat subscriptions.
                iqChatDisposable?.let { vm.disposables.remove(it) }
                // Emits only when the status and setting pair actually changes, and it is handled
                // on the main thread because the handler updates view state.
                iqChatDisposable = Observables.combineLatest(iqChatStatus, iqChatSetting)
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = ErrorIgnoringLambda, onNext = IqChatSettingHandler(vm))
                        .addTo(vm.disposables)
            } else {
                // With IqChat disabled, the button is hidden, the hidden state is pushed to
                // subscribers and the view is refreshed.
                vm.iqChatButtonVisible.set(false)
                vm.iqChatVisibilitySubject.onNext(false)
                vm.refreshIqChatView()
            }
        }
    }
}
