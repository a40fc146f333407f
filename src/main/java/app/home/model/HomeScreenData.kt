package app.home.model

import app.catalogue.content.HomeBusinessModel
import app.product.model.ProductCollectionBusinessModel

/**
 * Everything the home screen shows at one time: the CMS home list and the modules beside it, each
 * the latest value of its own stream.
 */
data class HomeScreenData(
    val home: HomeBusinessModel,
    val styles: HomeStyles,
    val recommendation: HomeProductModule,
    val salesRanking: HomeProductModule,
    val recentlyViewed: HomeProductModule,
    val pickUp: ProductCollectionBusinessModel
)
