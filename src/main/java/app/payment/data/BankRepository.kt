package app.payment.data

import app.data.RegionInfo
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import provision.BankInfo
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The banks that an account can be registered with (BankPay), from the pay API: the API, the
 * region and locale its paths take, and the scheduler the requests run on.
 */
class BankRepository(val api: BankApi, val settings: RegionInfo, val scheduler: Scheduler) {

    interface BankApi {
        /** The banks of the BankPay registration, those listed first marked selected. */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/banks")
        fun getBanks(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<SPAResponseT<List<BankInfo>>>
    }
}
