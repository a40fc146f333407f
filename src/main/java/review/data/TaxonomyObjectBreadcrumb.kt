package review.data

import aj.b_2

/**
 * Every field is nullable, so an absent level, name or locale is allowed.
 */
data class TaxonomyObjectBreadcrumb(
        @b_2("level")
        private var level: Int?,
        @b_2("name")
        private var name: String?,
        @b_2("locale")
        private var locale: String?
)
