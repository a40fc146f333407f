package app.payment2

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Single
import payment.MigrationCard
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The old card-on-file service: where its cards are listed and how its errors are read. */
class MigrationSource(
    val config: Config,
    val api: MigrationCardApi,
    val errorHandler: ErrorMapper
) {
    /** The country and language the card list is asked for. */
    class Config(private val regionInfo: RegionInfo) {
        fun countryCode(): String = regionInfo.getRegion()
        fun getLocale(): String = regionInfo.getLocale()
    }
}

/** Lists the member's cards on file that a service ("uqPayMigration") can take over. */
interface MigrationCardApi {
    @GET("{region}/api/native-app/v5/{locale}/cards")
    fun getCardList(
        @Path("region") countryCode: String,
        @Path("locale") locale: String,
        @Query("service") service: String
    ): Single<SPAResponseT<List<MigrationCard>>>
}
