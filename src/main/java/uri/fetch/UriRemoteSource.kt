/*
 * Holds a Retrofit API whose single GET takes its whole target URL at call time through @Url.
 */
package uri.fetch

import com.quamenix.data.common.entity.SPAResponseT
import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single

class UriRemoteSource(
    internal val api: UriApi
) {
    interface UriApi {
        @GET fun fetchUri(@Url baseUri: String): Single<SPAResponseT<String>>
    }
}
