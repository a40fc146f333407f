package homecore

import io.reactivex.rxjava3.functions.Function

/**
 * Maps the combined (tab labels, selected tab index, trigger) of the home gender tabs to the
 * (labels, index) pair and hands it to [mapper]; the trigger only makes the combination emit again.
 * [index] numbers the call site that made it.
 */
class MapFunctionAdapter(
    private val mapper: kotlin.jvm.functions.Function1<Pair<List<String>, Int>, Pair<List<String>, Int>>,
    val index: Int
) : Function<Triple<List<String>, Int, Any>, Pair<List<String>, Int>> {
    override fun apply(combined: Triple<List<String>, Int, Any>): Pair<List<String>, Int> =
        mapper.invoke(combined.first to combined.second)
}
