package app.account.presenter

class HideLoadingRunnable(private val target: BaseViewModel, private val type: Int) :
    gs.a_2 {
    override fun run() {
        // Every type value, including 0, only hides the loading state.
        when (type) {
            0 -> {
                this.target.hideLoading()
            }
            else -> {
                this.target.hideLoading()
            }
        }
    }
}
