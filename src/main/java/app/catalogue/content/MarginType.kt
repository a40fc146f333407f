/*
 * Two margin settings, each paired with its string name.
 */
package app.catalogue.content

enum class MarginType(val margins: String) {
    WITH_MARGIN("withMargin"),
    NO_MARGIN("noMargin");

    companion object
}
