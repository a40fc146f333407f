/*
 * Republishes each query name and value pair on the view model's queryRelay.
 */
package app.webauth

class QueryPairHandler(private val viewModel: WebLoginViewModel) :
    (Pair<String, String>) -> Unit {
    override fun invoke(queryPair: Pair<String, String>) = with(queryPair) {
        viewModel.queryRelay.onNext(Pair(first, second))
    }
}
