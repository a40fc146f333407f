package cart

/**
 * Any basket fetch error, including the timeout, falls back to clearCartProductsCount.
 */
class CartErrorHandler(private val presenter: CartPresenter) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) =  presenter.execute(presenter.accountPreferencesDataManager.clearCartProductsCount())

}
