package app.config

/**
 * The brands the app is built for, by the code the app passes around as its brand ("uq", ...).
 * This build is the UQ brand: [DEFAULT] is UQ.
 */
enum class BrandCode(val code: String) {
    UQ("uq"),
    PL("pl"),
    GU("gu"),
    OTHER("other");

    /** The brand string that providers hand out; it is the code. */
    val brand: String
        get() = code

    companion object {
        /** The brand of this build. */
        @JvmField
        val DEFAULT = UQ
    }
}
