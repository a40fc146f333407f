package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The filter choices that come with a product search or a store ranking: the sizes, colours, price
 * ranges, flags and category tree found among the products.
 */
data class ProductAggregations(
    @SerializedName("sizes") val sizes: List<Size>? = null,
    @SerializedName("colors") val colors: List<Color>? = null,
    @SerializedName("prices") val prices: List<Price>? = null,
    @SerializedName("flags") val flags: List<Flag>? = null,
    @SerializedName("tree") val tree: Tree? = null
) {
    /** A size; sizes sharing a name are offered as one choice. */
    data class Size(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("display") val display: ProductDisplay? = null
    )

    /** A colour with the code the filter sends and the colour of its swatch. */
    data class Color(
        @SerializedName("code") val code: String? = null,
        @SerializedName("filterCode") val filterCode: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("hexBackgroundColor") val hexBackgroundColor: String? = null,
        @SerializedName("display") val display: ProductDisplay = ProductDisplay(false)
    )

    /** A price range's upper bound; 0 means open-ended. */
    data class Price(
        @SerializedName("from") val from: Int? = null,
        @SerializedName("to") val to: Int? = null
    )

    /** A product flag that can be filtered on. */
    data class Flag(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null
    )

    /** The genders, classes, categories and subcategories of the products found. */
    data class Tree(
        @SerializedName("genders") val genders: List<Node>? = null,
        @SerializedName("classes") val classes: List<Node>? = null,
        @SerializedName("categories") val categories: List<Node>? = null,
        @SerializedName("subcategories") val subcategories: List<Node>? = null
    )

    /** One taxonomy entry of the tree. */
    data class Node(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null
    )
}
