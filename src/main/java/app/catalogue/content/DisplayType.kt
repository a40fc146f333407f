/*
 * Lists display types with their string keys; the empty companion lets extension functions attach
 * statically.
 */
package app.catalogue.content

enum class DisplayType(
    val type: String
) {

    NORMAL("normal"),
    WITH_PRICE("withPrice"),
    SEPARATE_NORMAL("separateNormal"),
    SEPARATE_WITH_PRICE("separateWithPrice");

    companion object

}
