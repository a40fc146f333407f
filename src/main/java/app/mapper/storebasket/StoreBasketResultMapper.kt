/*
 * Converts data-layer store basket entities into business models, choosing the input entity and
 * output model from the constructor's type code. convert casts its argument to the entity for that
 * code and builds the result. The public map helpers convert the nested parts: order summary,
 * summary entries, price, currency and store info. mapOrderSummary and mapStoreInfo accept null
 * and return null, so missing parts of a basket stay absent, while mapSummaryEntry, mapPrice and
 * mapCurrency expect non-null input.
 */
package app.mapper.storebasket

import app.data.Converter
import app.store.basket.BasketProductCountBusinessModel as BasketProductCount2
import app.store.basket.Currency as Currency2
import app.store.basket.Price as Price2
import app.store.basket.L2StoreBasketOrderSummary as StoreBasketOrderSummary
import app.store.basket.L2StoreBasketOrderSummaryEntry as StoreBasketOrderSummaryEntry
import app.store.basket.L2StoreBasketResultBusinessModel as StoreBasketResult
import app.store.basket.L2StoreBasketsResultBusinessModel as StoreBasketsResult
import app.store.basket.StoreInfo
import com.quamenix.data.storebasket.entity.BasketProductCount
import com.quamenix.data.storebasket.entity.CurrencyEntity
import com.quamenix.data.storebasket.entity.L2StoreBasket
import com.quamenix.data.storebasket.entity.L2StoreBasketOrderSummaryEntity
import com.quamenix.data.storebasket.entity.L2StoreBasketOrderSummaryEntryEntity
import com.quamenix.data.storebasket.entity.L2StoreBaskets
import com.quamenix.data.storebasket.entity.PriceEntity
import com.quamenix.data.storebasket.entity.StoreInfoEntity

/**
 * Maps store basket entities; [type] 0 maps product counts, 1 a single basket, any other value a basket list.
 */
class StoreBasketResultMapper(val type: Int) :
    Converter<Any, Any> {

    /**
     * Each branch casts o, which throws ClassCastException if o is not the entity expected for
     * type, so a mapper built for one code must only receive that entity.
     */
    override fun convert(o: Any): Any {
        return when(type){
            0 -> {
                o as BasketProductCount
                // Each count falls back to 0 when the result, its productsCount or that count is
                // null, so an empty response maps to ec = 0, store = 0, guest = 0.
                BasketProductCount2(
                    ec = o.result?.productsCount?.ec ?: 0,
                    store = o.result?.productsCount?.store ?: 0,
                    guest = o.result?.productsCount?.guest ?: 0
                )
            }

            1 -> {
                o as L2StoreBasket
                // A null result gives a basket with null id, etag, order summary and pickup store,
                // and empty strings for taxPolicy and purchasePriorityStock.
                StoreBasketResult(
                    id = o.result?.id,
                    etag = o.result?.etag,
                    o.result?.let { result ->
                        result.orderSummary?.let { orderSummary ->
                            mapOrderSummary(orderSummary)
                        }
                    },
                    taxPolicy = o.result?.taxPolicy ?: "",
                    purchasePriorityStock = o.result?.purchasePriorityStock ?: "",
                    pickUpStore = o.result?.pickUpStore?.let { pickupStore ->
                        mapStoreInfo(pickupStore)
                    }
                    )
            }

            else -> {
                o as L2StoreBaskets
                // A null result list becomes an empty list; each element's fields are passed
                // through without the empty-string defaults of the single-basket branch.
                StoreBasketsResult(
                    o.result?.map { result ->
                        StoreBasketResult(
                            id = result.id,
                            etag = result.etag,
                            orderSummary = mapOrderSummary(result.orderSummary),
                            taxPolicy = result.taxPolicy,
                            purchasePriorityStock = result.purchasePriorityStock,
                            pickUpStore = mapStoreInfo(result.pickUpStore)
                        )
                    } ?: emptyList()
                )
            }
        }
    }

    fun mapCurrency(entity: CurrencyEntity) : Currency2 {
        return Currency2(entity.code, entity.symbol)
    }

    fun mapSummaryEntry(entity: L2StoreBasketOrderSummaryEntryEntity) : StoreBasketOrderSummaryEntry {
        return StoreBasketOrderSummaryEntry(mapPrice(entity.price), entity.label)
    }

    fun mapOrderSummary(entity: L2StoreBasketOrderSummaryEntity?): StoreBasketOrderSummary? {
        if(entity == null) return null
        // Each of the four summary entries is mapped only when present, so a summary carrying only
        // a total keeps null for the other three.
        return StoreBasketOrderSummary(entity.productsCount,
            entity.itemsSubtotal?.let { mapSummaryEntry(it) },
            entity.subtotal?.let { mapSummaryEntry(it) },
            entity.tax?.let { mapSummaryEntry(it) },
            entity.total?.let { mapSummaryEntry(it) })

    }

    fun mapPrice(entity: PriceEntity) : Price2 {
        return Price2(mapCurrency(entity.currency), entity.value)
    }

    fun mapStoreInfo(entity: StoreInfoEntity?) : StoreInfo? {
        if(entity == null) return null
        return StoreInfo(id = entity.id, name = entity.name, g1ImsStoreId6 = entity.g1ImsStoreId6)
    }
}
