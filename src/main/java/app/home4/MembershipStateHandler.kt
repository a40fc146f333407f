/*
 * Applies app config and the selected store to the view model. It parses the floor-map store JSON
 * from config into menuLabels and sets banner visibility, membership tier text and points
 * visibility.
 */
package app.home4

import app.startup.AppConfig
import app.store3.FloormapEnabledStores as FloorMapEnabledStores
import json.JsonMapper
import kotlin.jvm.internal.Lambda
import logging.Logger
import storeselection.StoreSelection

class MembershipStateHandler(val viewModel: MembershipViewModel) : Lambda<Unit>(1), (Pair<AppConfig, StoreSelection>) -> Unit {
    override fun invoke(value: Pair<AppConfig, StoreSelection>) {
        val (config, selectedStore) = value
        val membershipEnabled = config.floorMapEnabled
        with(viewModel) {
            val storeJson = config.floorMapEnabledStores
            // A null or empty JSON string, a null parse result or a parse exception all fall back
            // to FloorMapEnabledStores(null), so this step never throws.
            val store = if (storeJson.isNullOrEmpty()) FloorMapEnabledStores(null)
            else try {
                JsonMapper().fromJson(FloorMapEnabledStores::class.java, storeJson) ?: FloorMapEnabledStores(null)
            } catch (e: Exception) {
                // A parse failure is logged as a warning and is not rethrown.
                Logger.instance.warn(e)
                FloorMapEnabledStores(null)
            }

            menuLabels = store.storeList
            // Banners show only when the selected store has a non-empty id.
            showBanners.set(selectedStore.storeId.isNotEmpty())
            membershipTier.set(selectedStore.storeDisplayName)
            showPoints.set(config.pointsEnabled)
        }
    }
}

/** The selected store's id; empty when no store is selected. */
private val StoreSelection.storeId: String
    get() = g1ImsStoreId6
