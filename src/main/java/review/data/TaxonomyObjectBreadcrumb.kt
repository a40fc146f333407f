/*
 * Gson model for one breadcrumb level; level, name and locale stay null when absent from JSON.
 */
package review.data

import com.google.gson.annotations.SerializedName

data class TaxonomyObjectBreadcrumb(
        @SerializedName("level")
        private var level: Int?,
        @SerializedName("name")
        private var name: String?,
        @SerializedName("locale")
        private var locale: String?
)
