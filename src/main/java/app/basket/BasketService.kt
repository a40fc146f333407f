/*
 * Wraps the nested BasketApi with a RegionInfo. The ErrorMapper handler is only a constructor
 * parameter and is not stored.
 */
package app.basket

import app.data.ErrorMapper
import app.data.RegionInfo

/**
 * Remote source for basket data
 */
class BasketService(
        private val api: BasketService.BasketApi,
        private val apiParameter: RegionInfo,
        handler: ErrorMapper) {
   
   interface BasketApi {
   }
}
