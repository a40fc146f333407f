package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/**
 * The product taxonomy tree of the taxonomies call (`products/taxonomies`), also the tree that
 * TaxonomyReaderLocal keeps on the device: genders, classes, categories and subcategories, each
 * level's items naming their parents. A level may be missing.
 */
data class ProductTaxonomyResult(
    @SerializedName("genders") val genders: List<ProductTaxonomyGenderItem>? = null,
    @SerializedName("classes") val classes: List<ProductTaxonomyItem>? = null,
    @SerializedName("categories") val categories: List<ProductTaxonomyItem>? = null,
    @SerializedName("subcategories") val subcategories: List<ProductTaxonomyItem>? = null
)

/** A gender of the taxonomy (the top level, which has no parents). */
data class ProductTaxonomyGenderItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("genderKey") val genderKey: String? = null
)

/** A class, category or subcategory of the taxonomy, with the items of the level above it. */
data class ProductTaxonomyItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("parents") val parents: List<Parent>? = null
) {
    /** A parent item, by id and key. */
    data class Parent(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("key") val key: String = ""
    )
}
