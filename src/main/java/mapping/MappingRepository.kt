package mapping

import app.oblanex.MappingEntry
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import java.io.File

/**
 * The mapping table fetched from remote and kept as JSON in file, which is replaced on every
 * update.
 */
class MappingRepository(
    private val remote: MappingRemote,
    private val file: File,
    private val gson: Gson
) : MappingDataManager<MappingEntry> {

    override fun updateItems(): Completable =
        remote.fetchMappings()
            .flatMapCompletable { entries -> Completable.fromAction { file.writeText(gson.toJson(entries)) } }
}
