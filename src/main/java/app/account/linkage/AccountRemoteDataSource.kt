/*
 * Describes the Retrofit endpoints for login, linkages, web-view sessions and pay data, bundled
 * with the region settings and error mapper that the repository reads through with(remote). Every
 * path starts with region and locale segments. The wrapper types decide how failures arrive.
 * Result turns failures into values, and Response exposes the status and headers without failing
 * on non-2xx. A plain Single or Completable errors on a non-2xx status.
 */
package app.account.linkage

import app.data.ErrorMapper
import app.data.RegionInfo
import com.quamenix.data.account.entity.Account
import com.quamenix.data.account.entity.AccountLinkageResultSpa
import com.quamenix.data.account.entity.AccountLinkageWithPayInfoResult
import com.quamenix.data.account.entity.AuthenticationCode
import com.quamenix.data.account.entity.WebViewSessionItem
import com.quamenix.data.common.entity.SPAResponseT
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import retrofit2.Response
import retrofit2.adapter.rxjava3.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * config and errorMapper are read-only aliases that return apiParameter and handler unchanged.
 */
class AccountRemoteDataSource(val api: AccountApi, val apiParameter: RegionInfo, val handler: ErrorMapper) {
    /** The region and locale every path needs (what the onboarding calls it). */
    val config: RegionInfo get() = apiParameter

    /** The error mapper callers map this API's errors with. */
    val errorMapper: ErrorMapper get() = handler

    interface AccountApi {
        /** Whether the member's email address is verified; the payment onboarding asks it last. */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/email-verification")
        fun getEmailVerification(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<Result<SPAResponseT<payment.EmailVerificationResult>>>

        /** The member's registered payment methods (banks, credit cards, d払い); PaymentDataManager fetches them. */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/accounts")
        fun getPaymentAccounts(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<SPAResponseT<payment.AccountResult>>

        /**
         * Wrapped in Result, so an HTTP or network failure comes back as a value for the caller's
         * error mapping rather than as an Rx error.
         */
        @PUT("{region}/api/native-app/v5/{locale}/login")
        fun login(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body code: AuthenticationCode,
            @Query("httpFailure") httpFailure: Boolean
        ): Single<Result<Account>>

        /**
         * Returned as a Response so the caller can read the Set-Cookie headers, which a plain body
         * type would discard.
         */
        @PUT("{region}/api/native-app/v5/{locale}/webview-session")
        fun createWebViewSession(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Body webViewSessionItem: WebViewSessionItem
        ): Single<Response<JSONObject>>

        @GET("{region}/api/native-app/v5/{locale}/linkages")
        fun fetchLinkages(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<Response<SPAResponseT<List<AccountLinkageResultSpa>>>>

        /**
         * As a Response, a non-2xx status still succeeds, and the caller decides linked or not
         * from isSuccessful and the body.
         */
        @GET("{region}/api/native-app/v5/{locale}/uqpay/linkage")
        fun fetchLinkageWithPayInfo(
            @Path("region") region: String,
            @Path("locale") locale: String
        ): Single<Response<SPAResponseT<AccountLinkageWithPayInfoResult>>>

        /**
         * Under the RxJava3 adapter this completes on a 2xx status and errors otherwise; any
         * response body is discarded.
         */
        @DELETE("{region}/api/native-app/v5/{locale}/linkages")
        fun deleteLinkage(
            @Path("region") region: String,
            @Path("locale") locale: String,
            @Query("isUQPayEnabled") isUQPayEnabled: Boolean,
            @Query("httpFailure") httpFailure: Boolean
        ): Completable

    }
}
