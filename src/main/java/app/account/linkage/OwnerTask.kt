package app.account.linkage

import io.reactivex.rxjava3.functions.Action


/**
 * Runs one of the linkage reset steps of [owner], picked by [index].
 */
class OwnerTask(val owner: AccountLinkageRepositoryImpl, val index: Int) : Action {

    override fun run() {
        // Every index other than 0 or 1, including negative ones, clears the linkage value.
        when (index) {
            0 -> {
                val pair = Pair<Boolean, Boolean?>(false, null)
                owner.linkageSubject.onNext(owner.accountSettingsMapper.map(pair))
            }

            1 -> owner.accountPreferences.setValue("")

            else -> owner.accountPreferences.setLinkageValue("")
        }
    }
}
