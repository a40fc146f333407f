package analytics

import app.account.linkage.MultiTask
import app.config.AppStateBase
import app.prefs.UserSettings
import belnolix.BelnolixData
import belnolix.BelnolixDataSource
import belnolix.ResonanceClient
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.rxjava3.core.Scheduler as IoScheduler

class BelnolixTracker(
    val belnolixRemote: ResonanceClient,
    val accountPreferences: UserSettings,
    featureFlagsConfiguration: AppStateBase,
    subscribeOnScheduler: IoScheduler
): BelnolixSink {

    val featureFlagsConfiguration = featureFlagsConfiguration
    /**
     * Assigning an IoScheduler to a Scheduler field compiles only because IoScheduler is a Scheduler subtype.
     */
    private val subscribeOnScheduler: Scheduler = subscribeOnScheduler

    override fun collect(belnolixDataCollector: BelnolixDataSource) {
        // getData runs on the caller's thread, so the data is captured at call time, before the
        // chain is scheduled.
        val belnolixData = belnolixDataCollector.getData()

        // Sends the data on subscribeOnScheduler
        CompletableFromAction(MultiTask(12, this, belnolixData)).let {
            CompletableOnErrorComplete(
                it, Functions.alwaysTrue()
            )
        }.subscribeOn(subscribeOnScheduler)
            .subscribe()
    }

    override fun send(
        url: String,
        event: String?,
        itemId: String?,
        categoryId: String?
    ) {
        // send and collect build the same chain and differ only in where the BelnolixData comes
        // from.
        val belnolixData = BelnolixData(url, event, itemId, categoryId)

        // Sends the data on subscribeOnScheduler
        CompletableFromAction(MultiTask(12, this, belnolixData)).let {
            CompletableOnErrorComplete(
                it, Functions.alwaysTrue()
            )
        }.subscribeOn(subscribeOnScheduler)
            .subscribe()
    }



}
