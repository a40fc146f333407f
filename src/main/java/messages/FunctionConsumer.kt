package messages

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl
import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a one-argument function to Consumer. Every value of switchCase ends in the same call, so
 * function receives each value once.
 */
class FunctionConsumer(private val function: (p1: Any?) -> Unit, private val switchCase: Int) :
    Consumer<Any> {

    override fun accept(p0: Any) {
        when (switchCase) {
            in 0..24 -> {
                function(p0)
            }
            in 25..28 -> {
                // Reads the store list's loading location before forwarding the value.
                StoreListUseCaseImpl.LOADING_LOCATION
                function(p0)
            }
            else -> {
                function(p0)
            }
        }
    }
}
