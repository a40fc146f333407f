package app.catalogue.content

/**
 * Defaults leave auto play off with a delay of zero.
 */
data class AutoPlay(
    val isAutoPlay: Boolean = false,
    val delay: Int = 0,
) {
    /** Same as isAutoPlay, under the name that the banner cells use. */
    val autoPlay: Boolean get() = isAutoPlay
}
