package app.account.presenter

class ShowLoadingHandler(private val target: BaseViewModel) : (fs.b_2) -> Unit {
    /**
     * The disposable is ignored; receiving it only shows the loading state.
     */
    override fun invoke(disposable: fs.b_2) {
        this.target.showLoading()
    }
}
