package uri.fetch

import android.net.Uri
import com.quamenix.data.common.entity.SPAResponseT
import es.r_2

interface UriFetcher {
    /**
     * Fetches the server response for a URI, carrying a string payload.
     */
    fun resolveUri(uri: Uri): r_2<SPAResponseT<String>>
}
