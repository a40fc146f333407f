/*
 * Sets the banner at index visible or hidden, then rewrites hasBanners only when it changes, to
 * whether any banner still shows.
 */
package app.home4

class BannerToggleHandler(
    private val viewModel: MembershipViewModel,
    private val index: Int
) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        viewModel.banners[index].visible.set(p1)
        val currentVisible = viewModel.hasBanners.get()
        val hasVisibleBanners = viewModel.banners.filter { it.visible.get() }.size != 0
        if (currentVisible != hasVisibleBanners) {
            viewModel.hasBanners.set(hasVisibleBanners)
        }
    }
}
