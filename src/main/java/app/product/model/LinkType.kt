/*
 * Two link kinds with string values; a CmsTicker carries one as its variant.
 */
package app.product.model

enum class LinkType(val value: String) {
    STATIC("static"),
    WITH_LINK("withLink"),
    ;

    companion object
}
