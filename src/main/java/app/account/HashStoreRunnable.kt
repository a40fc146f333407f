/*
 * On run, writes one hash from the pair: branch 0 stores the first value as the device hash, and
 * any other branch stores the second as the login hash.
 */
package app.account

import io.reactivex.rxjava3.functions.Action
import kotlin.Pair

class HashStoreRunnable(
    val owner: AccountRepository,
    val hashes: Pair<String, String?>,
    val branch: Int,
) : Action {

    override fun run() {
        when(branch) {
            0 -> owner.userSettings.updateDeviceHash(hashes.first)
            else -> {
                owner.setLoginHash(hashes.second)
            }
        }
    }
}
