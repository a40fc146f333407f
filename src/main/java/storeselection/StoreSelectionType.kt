/*
 * Maps selection kinds to integer codes; fromRawValue returns the match, such as 1 to
 * APP_RECOMMENDED, or null for a null or unknown code.
 */
package storeselection

enum class StoreSelectionType(val rawValue: Int) {
    USER_SELECTED(0),
    APP_RECOMMENDED(1);

    companion object {
        fun fromRawValue(int: Int?): StoreSelectionType? {
            for (value in StoreSelectionType.values()) {
                if (int != null && value.rawValue == int) {
                    return value
                }
            }
            return null
        }
    }
}
