/*
 * Contract for resolving a URI into a response that wraps a string.
 */
package uri.fetch

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single

interface UriFetcher {
    fun resolveUri(uri: Uri): Single<SPAResponseT<String>>
}
