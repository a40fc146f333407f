package app.filter

/**
 * What the home store module asks for: the selected store, the gender tab it is shown on (lower
 * case), the stores that have a floor map, and whether floor maps are enabled at all.
 */
data class FilterParams(
    val storeId: String,
    val location: String,
    val floorMapEnabledStoreIds: List<String>,
    val isFloorMapEnabled: Boolean
)
