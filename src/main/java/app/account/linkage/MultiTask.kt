/*
 * Runs one deferred side effect, chosen by index, as an RxJava Action, so a caller can hand a
 * ready-made step to a stream and have it run later. The index selects a branch, and that branch
 * casts owner and data to the exact types it needs. A mismatched pair fails with a
 * ClassCastException when run is called, not when the task is built. Branches touch account
 * linkage, search history, preferences, favorite products, payment, tracking and account-menu
 * selection. They share no state besides the owner object each one is given.
 */
package app.account.linkage

import accountmenu.AccountMenuFragment
import accountmenu.AccountMenuTabFragment
import analytics.BelnolixTracker
import analytics.SendDataCallback
import belnolix.BelnolixData
import com.quamenix.data.history.entity.SearchHistory
import com.quamenix.data.history.entity.SearchType
import com.quamenix.data.preferences.entity.IqChatSetting
import com.quamenix.data.preferences.entity.VideoSetting
import com.quamenix.data.product.entity.local.ProductCache_
import com.quamenix.data.product.entity.local.ProductSkuCache_
import com.dorritor.ja.catalogue.App
import com.dorritor.ja.catalogue.ext.stringOrNull
import com.dorritor.ja.catalogue.screen.common.FlutterSingleContainerViewModel
import app.product.FavoriteProductRepository
import app.product.ProductFavoriteRepository
import app.history.SearchHistoryRepositoryImpl
import app.home4.HomePresenter
import io.objectbox.query.QueryBuilder
import logging.Logger
import app.loginweb.FetchFavoritesSupplier
import app.loginweb.LoginPresenterImpl
import menu.AccountMenu
import menu.AccountMenuTab
import app.onboarding.NewOnboardingViewModel
import app.payment.PaymentDataManager
import app.prefs.CommonPreferencesRepositoryImpl
import app.prefs.FetchState
import app.account.AccountRepository
import app.startup.AppConfig
import app.startup.StartupPresenter
import sync.SyncedCollectionId
import io.reactivex.rxjava3.functions.Action

/**
 * Runs one of several deferred actions, picked by [index]; [owner] and [data] hold what that action works on.
 */
class MultiTask(val index: Int,
                val owner: Any?,
                val data: Any?) : Action {

    /**
     * Indexes 0 to 18 have their own branches; every other index, including negatives, falls to
     * the account-menu-tab branch at the end.
     */
    override fun run() {
        when (index) {
            0 -> {
                val repository = owner as AccountLinkageRepositoryImpl<Any, Any>
                @Suppress("UNCHECKED_CAST")
                val pair = data as Pair<Boolean, com.quamenix.data.account.entity.AccountLinkageResult?>
                // The mapper turns the pair into the value pushed to linkageSubject, so
                // subscribers get the mapped result, not the raw pair.
                val dto = repository.accountSettingsMapper.convert(pair)
                repository
                        .linkageSubject
                        .onNext(dto)
            }

            1 -> {
                val repository = owner as AccountRepository
                val id = data as String
                repository.userSettings.setOptionalValue(id)
            }

            2 -> {
                val repository = owner as SearchHistoryRepositoryImpl<*>
                val entity = data as SearchHistory
                repository.local.putSearch(entity)
            }

            3 -> {
                val repository = owner as SearchHistoryRepositoryImpl<*>
                @Suppress("UNCHECKED_CAST")
                val list = data as List<String>
                // Each keyword becomes a keyword-type entry stamped with the time the map reaches
                // it, so the entries share nearly the same timestamp.
                val entities = list.map {
                    SearchHistory(
                            type = SearchType.KEYWORD,
                            timestamp = System.currentTimeMillis(),
                            keyword = it
                    )
                }
                // Replaces the whole local history with these entries; an empty list leaves the
                // history empty.
                repository.local.replaceAll(ArrayList(entities))
            }

            4 -> {
                val repository = owner as CommonPreferencesRepositoryImpl
                repository.preferences.saveChatSetting(data as IqChatSetting)
            }

            5 -> {
                val repository = owner as CommonPreferencesRepositoryImpl
                repository.preferences.saveVideoSetting(data as VideoSetting)
            }

            6 -> {
                val repository = owner as CommonPreferencesRepositoryImpl
                repository.preferences.saveChatSession(data as FetchState)
            }

            7 -> {
                val repository = owner as CommonPreferencesRepositoryImpl
                // A null time is stored as 0L rather than being skipped.
                val time = data as Long?
                repository.preferences.saveLastSyncTime(time ?: 0L)
            }

            8 -> {
                val repository = owner as FavoriteProductRepository
                @Suppress("UNCHECKED_CAST")
                val list = data as List<SyncedCollectionId>

                // Loads every cached product whose l1Id matches a synced id, ignoring case;
                // entries with a null l1Id are dropped before the query.
                val favL1s = repository.productBox
                        .query()
                        .`in`(ProductCache_.l1Id,
                                list.mapNotNull { it.l1Id }.toTypedArray(),
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .build().use { it.find() }

                favL1s.map { l1 ->
                    l1.colors?.map { color ->

                        val matchedRemote = list.find { it.l1Id == l1.l1Id }
                        // Only a color whose colorId equals the colorId of the first synced entry
                        // with the same l1Id is flagged deleted.
                        if (color.colorId == matchedRemote?.colorId) {
                            color.apply {
                                deleted = true
                                deletedAt = null
                            }
                        }

                        // Every color of a matched product is written back, whether or not it was
                        // flagged.
                        repository.colorBox.put(color)
                    }
                }
            }

            9 -> {
                val repository = owner as ProductFavoriteRepository
                @Suppress("UNCHECKED_CAST")
                val list = data as List<SyncedCollectionId>

                // The query filters products through their skus link: a product is found when any
                // of its skus has an l2Id among the synced ids, compared case-insensitively.
                val builder = repository.productBox.query()
                builder.link(ProductCache_.skus)
                        .`in`(ProductSkuCache_.l2Id,
                                list.mapNotNull { it.l2Id }.toTypedArray(),
                                QueryBuilder.StringOrder.CASE_INSENSITIVE)
                val favL1s = builder.build().use { it.find() }

                favL1s.map { l1 ->
                    l1.skus?.map { l2 ->
                        val l2Id = l2.skuId ?: return@map

                        // For each sku with a non-null skuId, fetches all cached sku rows with
                        // that l2Id; skus without an id are skipped by the early return.
                        val favL2s = repository.productSkuBox
                                .query()
                                .equal(ProductSkuCache_.l2Id, l2Id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                .build().use { it.find() }

                        // Each fetched row is flagged deleted with deletedAt cleared, then the
                        // whole list is saved in one put.
                        favL2s.map { it.apply { deleted = true; deletedAt = null } }

                        repository.productSkuBox.put(favL2s)
                    }
                }
            }

            10 -> {
                val id = owner as String
                val model = data as PaymentDataManager
                Logger.log("[PaymentDataManager] putDefaultCardId id = $id")
                // Stores the id under the designated_id key; apply() updates the in-memory
                // preferences at once and writes them to disk in the background.
                model.local.sharedPreferences.edit().putString("designated_id", id).apply()
            }

            11 -> {
                val app = owner as App
                val memberIdRef = data as kotlin.jvm.internal.Ref.ObjectRef<*>
                // The message text is read from the shared reference's element when the task runs,
                // so it is whatever value was assigned last before that.
                app.appViewContract().showMessage(memberIdRef.element as String)
            }

            12 -> {
                val remote = owner as BelnolixTracker
                val model = data as BelnolixData

                // A missing tracking id is sent as an empty string.
                val trackingId = remote.accountPreferences.trackingId ?: ""
                // The refresh token is sent as the customer id whenever stringOrNull gives null
                // for the email.
                val customerId = remote.accountPreferences.email.stringOrNull()
                        ?: remote.accountPreferences.refreshToken

                // Null url, event and item id are sent as empty strings, and the response goes to
                // SendDataCallback.
                remote.belnolixRemote.api.sendResonance(remote.featureFlagsConfiguration.appId,
                        trackingId, model.url.orEmpty(), customerId,
                        model.event.orEmpty(), model.itemId.orEmpty())
                        .enqueue(SendDataCallback())

                Logger.log("sendData : ${model.url}")
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                val deviceHash = owner as (String?) -> Unit
                val model = data as FlutterSingleContainerViewModel
                deviceHash.invoke(model.accountPreferences.deviceHash)
            }

            14 -> {
                val presenter = owner as HomePresenter
                val model = data as AppConfig

                // All three preference writes run in this order on the same data manager, and the
                // currency comes from the config passed as data.
                presenter.commonPreferencesDataManager.run {
                    setNotificationsEnabled(false)
                    markFirstLaunchDone()
                    setCurrency(model.currency)
                }
            }

            15 -> {
                val presenter = owner as LoginPresenterImpl
                @Suppress("UNCHECKED_CAST")
                val model = data as Map<String, Any>
                // Favorites fetching is started through parallel before the signed linkage map is
                // applied.
                presenter.parallel(FetchFavoritesSupplier(presenter), menuSelected = false)
                presenter.accountDataManager.applyLinkage(model)
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                val deviceHash = owner as (String?) -> Unit
                val model = data as NewOnboardingViewModel
                deviceHash.invoke(model.accountPreferences.deviceHash)
            }

            // Passes the token on as it is, including null, since the cast is to String?.
            17 -> (owner as StartupPresenter).shouldRegisterFcmToken.onNext(data as String?)

            18 -> {
                val accountMenu = owner as AccountMenu
                val fragment = data as AccountMenuFragment
                // Marks only the chosen item selected and refreshes every position, so both the
                // old and the new selection are redrawn.
                AccountMenu.values().forEachIndexed { position, item ->
                    item.isSelected = item == accountMenu
                    fragment.adapter.notifyItemChanged(position)
                }
            }

            else -> {
                val accountMenu = owner as AccountMenuTab
                val fragment = data as AccountMenuTabFragment
                // Same rule for the tab entries: one tab ends up selected, and each position is
                // notified.
                AccountMenuTab.values().forEachIndexed { position, item ->
                    item.isSelected = item == accountMenu
                    fragment.adapter.notifyItemChanged(position)
                }
            }
        }
    }
}

/** The start use case of the app, through which a task shows its message. */
private fun App.appViewContract(): app.startup.AppViewContract = startUseCase
