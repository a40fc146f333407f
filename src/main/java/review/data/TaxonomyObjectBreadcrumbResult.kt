/*
 * Gson model for a taxonomy breadcrumb trail with four optional levels. The field taxonomyClass
 * maps to the JSON key "class", which is a reserved word in Kotlin.
 */
package review.data

import com.google.gson.annotations.SerializedName

data class TaxonomyObjectBreadcrumbResult(
        @SerializedName("gender")
        private var gender: TaxonomyObjectBreadcrumb?,
        @SerializedName("class")
        private var taxonomyClass: TaxonomyObjectBreadcrumb?,
        @SerializedName("category")
        private var category: TaxonomyObjectBreadcrumb?,
        @SerializedName("subcategory")
        private var subcategory: TaxonomyObjectBreadcrumb?
)
