/*
 * Carries one taxonomy selection as four nullable levels: gender, class item, category and
 * sub-category. Gson maps each level from the JSON key of the same name.
 */
package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

data class TaxonomyParameter(@SerializedName("gender") val gender: ProductTaxonomyGenderItem?,
                             @SerializedName("classItem") val classItem: ProductTaxonomyItem?,
                             @SerializedName("category") val category: ProductTaxonomyItem?,
                             @SerializedName("subCategory") val subCategory: ProductTaxonomyItem?)
