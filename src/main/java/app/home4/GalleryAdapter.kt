package app.home4

/**
 * The product sections of the membership screen, in the order that [HomePresenter] lists them:
 * products to buy again and recently viewed products.
 */
enum class GalleryAdapter {
    BUY_AGAIN,
    RECENTLY_VIEW
}
