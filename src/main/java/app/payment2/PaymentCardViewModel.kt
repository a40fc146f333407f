/*
 * Adds no state or behaviour; everything comes from BaseViewModel.
 */
package app.payment2

import app.payment.credit.BaseViewModel

class PaymentCardViewModel : BaseViewModel() {

}
