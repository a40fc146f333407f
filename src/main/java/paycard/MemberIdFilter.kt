package paycard

import io.reactivex.rxjava3.functions.Predicate

/** Passes member ids that are known (not empty). */
object MemberIdFilter : Predicate<String> {
    override fun test(memberId: String): Boolean = memberId.isNotEmpty()
}
