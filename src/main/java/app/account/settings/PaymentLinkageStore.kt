package app.account.settings

import app.payment.PaymentDataManager
import io.reactivex.rxjava3.core.Completable
import provision.ProvisionState

/**
 * Stores the pay linkage status of the account as the stored pay status ("pay_status"). A null
 * status (the account has none) removes the stored one, which then reads back as UNREGISTERED.
 */
fun PaymentDataManager.saveLinkageStatus(status: ProvisionState?): Completable =
    if (status != null) {
        putPayStatus(status)
    } else {
        Completable.fromAction { local.sharedPreferences.edit().remove("pay_status").apply() }
    }

/**
 * Stores the pay device id that the account's pay linkage names as this device's pay device id
 * ("uuid"); an account without one (empty) leaves the stored id as it is.
 */
fun PaymentDataManager.savePayDeviceId(deviceId: String): Completable =
    if (deviceId.isEmpty()) Completable.complete() else syncDeviceState(deviceId).ignoreElement()
