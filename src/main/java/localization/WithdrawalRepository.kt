package localization

import app.account.AuthStateSource
import app.data.ErrorMapper
import app.data.RegionInfo
import app.data.handleAuthErrorCompletable
import app.data.mapSpaErrors
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.DELETE
import retrofit2.http.Path

/**
 * Sends the membership withdrawal to the app's backend, with the region and locale that every
 * path needs, and maps its failures through handler.
 */
class WithdrawalRepository(
    val api: WithdrawalApi,
    val apiParameter: RegionInfo,
    val handler: ErrorMapper,
    private val devicesDataManager: AuthStateSource
) : LocalizationDataManager {

    /**
     * An HTTP failure arrives as a SpaException. The retry after a new sign-on passes withLogin as
     * false, so it runs at most once.
     */
    override fun withdraw(withLogin: Boolean): Completable {
        return api.deleteMember(apiParameter.region, apiParameter.locale)
            .mapSpaErrors(handler)
            .handleAuthErrorCompletable(devicesDataManager, withLogin) { withdraw(false) }
    }

    /**
     * Paths are relative to the Retrofit base URL, with region and locale as path segments.
     */
    interface WithdrawalApi {
        /**
         * Deletes the signed-on member of the app; as a Completable there is no body, and a
         * non-2xx status fails the stream.
         */
        @DELETE("{region}/api/native-app/v5/{locale}/members")
        fun deleteMember(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Completable
    }
}
