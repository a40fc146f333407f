/*
 * A recommendation layout item; items is a body property, so equals, hashCode and copy ignore it.
 */
package app.catalogue.content

import app.product.model.Item

data class RecommendationData(val scheme: String? = null) : CmsLayoutData() {

    var items: List<Item> = ArrayList()

}
