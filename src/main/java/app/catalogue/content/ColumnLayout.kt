/*
 * Maps layout strings to column layouts; fromValue returns the constant whose value matches
 * exactly.
 */
package app.catalogue.content

enum class ColumnLayout(val value: String) {
    THREE_COLUMN("threeColumn"),
    THREE_COLUMN_SMALL("threeColumnSmall"),
    FOUR_COLUMN("fourColumn"),
    FOUR_COLUMN_SMALL("fourColumnSmall"),
    WITH_PRODUCT_COLLECTION("withProductCollection"),
    SINGLE_MEDIA("singleMedia"),
    UNDEFINED(""),
    ;

    companion object {

        fun fromValue(value: String?): ColumnLayout {
            // Matching is case-sensitive; null or any unmatched string yields UNDEFINED.
            return values().find { it.value == value } ?: UNDEFINED
        }

    }

}
