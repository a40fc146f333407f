package uri.fetch

import com.quamenix.data.common.entity.SPAResponseT
import es.r_2
import vx.f_2
import vx.y_2

class UriRemoteSource(
    internal val api: UriApi
) {
    /**
     * Declares the single remote call used by UriFetcherImpl.
     */
    interface UriApi {
        @f_2 fun fetchUri(@y_2 baseUri: String): r_2<SPAResponseT<String>>
    }
}
