package app.account.linkage

import com.quamenix.data.uqpay.entity.PayInformation
import ls.f_2
import ls.l_2
import ps.b0_2
import qs.h_2
import qs.j_2
import qs.q_2

/**
 * Account and linkage operations of a payment service. No member shown uses the ACCOUNT or LINKAGE
 * type parameters. Birthday, token and storePaymentType may be null, but names may not.
 */
interface PaymentGateway<ACCOUNT, LINKAGE> {

    val shippingInfo: b0_2

    val userInfo: b0_2

    val cardInfo: b0_2

    val brandInfo: b0_2

    val accountState: h_2

    val linkageStatus: f_2

    fun createAccountRequest(firstName: String, lastName: String, birthday: String?,
                             token: String?, isMaleGender: Boolean, isOptAction: Boolean): q_2

    fun createLinkage(firstName: String, lastName: String,
                      isSaveInfo: Boolean, useSavedInfo: Boolean,
                      storePaymentType: PayInformation?): l_2

    fun applyLinkage(signedInfo: Map<String, Any>)

    fun createLinkageCheck(refresh: Boolean): l_2

    fun createLinkageRequest(cartInfo: Boolean, refresh: Boolean): l_2

    fun createCheckout(isSaveCard: Boolean, isInternational: Boolean): j_2
}
