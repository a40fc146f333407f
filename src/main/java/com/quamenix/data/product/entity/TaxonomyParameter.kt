package com.quamenix.data.product.entity

import aj.b_2

/**
 * All four levels may be null, so callers must handle partial taxonomies.
 */
data class TaxonomyParameter(@b_2("gender") val gender: ProductTaxonomyGenderItem?,
                             @b_2("classItem") val classItem: ProductTaxonomyItem?,
                             @b_2("category") val category: ProductTaxonomyItem?,
                             @b_2("subCategory") val subCategory: ProductTaxonomyItem?)
