/*
 * Gson model that bundles a parsed styling list with favorite IDs and whether the favorite feature
 * is on.
 */
package com.quamenix.data.product.entity

data class HomeStylingDataSet(
    val response: HomeStylingListResult,
    val favoriteIdList: List<String>,
    val favoriteFeatureEnabled: Boolean
)
