/*
 * Device id with optional pay status; toString labels it PaymentAccountSettingModel.
 */
package payment2

data class PaymentAccountSetting(val deviceId: String, val payStatus: String?) {

    override fun toString(): String {
        return "PaymentAccountSettingModel(deviceId=$deviceId, payStatus=$payStatus)"
    }
}
