package app.favorites3

import app.account.presenter.StreamsHolder
import app.config.InstanceHolder
import app.product.model.ProductBusinessModel
import io.reactivex.rxjava3.core.Observable

interface FavoriteDataSource : StreamsHolder {
        fun getProductCompleted(): Observable<InstanceHolder>
        fun getProduct(): Observable<ProductBusinessModel>
        /**
         * Takes the product id and the price group sequence as plain strings and returns nothing;
         * completion is reported through getProductCompleted.
         */
        fun fetchProduct(productId: String, priceGroupSequence: String)
    }
