package notification

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import push.ChildWorkerFactory

/**
 * Creates the workers whose class is a key of creators. For any other class it returns null, so
 * WorkManager falls back to its default factory.
 */
class NotificationWorkerFactory(
    private val creators: Map<Class<out ListenableWorker>, ChildWorkerFactory>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        creators.entries
            .firstOrNull { it.key.name == workerClassName }
            ?.value
            ?.create(appContext, workerParameters)
}
