package app.basket

import app.account.AuthStateSource
import app.data.Converter

/**
 * The store basket ("buy in store") data: the remote, the member's auth state and the mappers of
 * the basket, its result and its product count. Built by app.injection.ModuleProvider (factory 4);
 * nothing reads it yet.
 */
class StoreBasketRepository(
    val remote: StoreBasketRemote,
    val devicesDataManager: AuthStateSource,
    val basketMapper: Converter<Any, Any>,
    val resultMapper: Converter<Any, Any>,
    val countMapper: Converter<Any, Any>
)
