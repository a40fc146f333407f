package review.data

import aj.b_2

/**
 * taxonomyClass maps the "class" key because class is a Kotlin keyword. Every level may be null.
 */
data class TaxonomyObjectBreadcrumbResult(
        @b_2("gender")
        private var gender: TaxonomyObjectBreadcrumb?,
        @b_2("class")
        private var taxonomyClass: TaxonomyObjectBreadcrumb?,
        @b_2("category")
        private var category: TaxonomyObjectBreadcrumb?,
        @b_2("subcategory")
        private var subcategory: TaxonomyObjectBreadcrumb?
)
