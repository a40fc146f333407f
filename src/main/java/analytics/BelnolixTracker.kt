package analytics

import app.account.linkage.MultiTask
import app.config.AppStateBase
import app.prefs.UserSettings
import belnolix.BelnolixData
import belnolix.BelnolixDataSource
import belnolix.ResonanceClient
import es.q_2
import ls.c_2
import ls.j_2
import ss.f_2

class BelnolixTracker(
    private val belnolixRemote: ResonanceClient,
    private val accountPreferences: UserSettings,
    featureFlagsConfiguration: AppStateBase,
    subscribeOnScheduler: f_2
): BelnolixSink {

    private val featureFlagsConfiguration = featureFlagsConfiguration
    /**
     * Assigning an f_2 to a q_2 field compiles only because f_2 is a q_2 subtype.
     */
    private val subscribeOnScheduler: q_2 = subscribeOnScheduler

    override fun collect(belnolixDataCollector: BelnolixDataSource) {
        // getData runs on the caller's thread, so the data is captured at call time, before the
        // chain is scheduled.
        val belnolixData = belnolixDataCollector.getData()

        // Sends the data on subscribeOnScheduler
        c_2(MultiTask(12, this, belnolixData), 2).let {
            j_2(
                it
            )
        }.m(subscribeOnScheduler)
            .k()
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
        c_2(MultiTask(12, this, belnolixData), 2).let {
            j_2(
                it
            )
        }.m(subscribeOnScheduler)
            .k()
    }



}
