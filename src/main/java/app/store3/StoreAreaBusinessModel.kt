/*
 * Wraps a nullable list of store areas and exposes it unchanged as areaList.
 */
package app.store3

data class StoreAreaBusinessModel(
        private val _areas: List<StoreAreaItemBusinessModel>?
) {
    val areaList = _areas
}
