/*
 * Maps a type string to a FlowerType, with UNKNOWN as the fallback.
 */
package app.account.presenter

enum class FlowerType(val type: String) {
    FLOWER("flower"),
    UNKNOWN("unknown");
    companion object {
        /**
         * Any string other than "flower", null included, yields UNKNOWN.
         */
        fun fromType(type: String?): FlowerType {
            return when (type) {
                FLOWER.type -> FLOWER
                UNKNOWN.type -> UNKNOWN
                else -> UNKNOWN
            }
        }
    }
}
