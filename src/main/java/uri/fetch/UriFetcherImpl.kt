/*
 * Resolves a URI by passing its full string form to the remote source as an absolute request URL.
 */
package uri.fetch

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single

class UriFetcherImpl(
    private val remote: UriRemoteSource
) : UriFetcher {

    override fun resolveUri(uri: Uri): Single<SPAResponseT<String>> {
        return this.remote.api.fetchUri(baseUri = uri.toString())
    }
}
