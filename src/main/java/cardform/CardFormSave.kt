package cardform

import app.account.linkage.PaymentGateway
import io.reactivex.rxjava3.core.Observable

/**
 * Saves the card form's account data: the linkage is checked (fetched again with refresh) and the
 * saved card information is emitted once.
 */
internal fun PaymentGateway<*, *>.saveData(refresh: Boolean): Observable<out Any> =
    fetchLinkageWithPayInfo(refresh).andThen(getCardInfo().take(1))
