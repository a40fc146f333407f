package app.productlist2

import bt.b_2

/**
 * Implementations supply a String wrapped in b_2 through observeValue.
 */
interface StringProvider {
    fun observeValue() : b_2<String>
}
