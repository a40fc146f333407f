package app.productlist2

import io.reactivex.rxjava3.subjects.PublishSubject


/**
 * Implementations supply a String wrapped in PublishSubject through observeValue.
 */
interface StringProvider {
    val observeValue: PublishSubject<String>
}
