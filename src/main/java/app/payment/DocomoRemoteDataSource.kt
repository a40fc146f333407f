package app.payment

import io.reactivex.rxjava3.core.Single
import payment.DocomoTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * docomo's OpenID token endpoint (base URL from ApiEndpoint.getDocomoUrl): exchanges the
 * authorization code of the d払い login for tokens, whose id_token carries the open id
 * (see IdTokenOpenIdParser).
 */
interface DocomoRemoteDataSource {

    @FormUrlEncoded
    @POST("token")
    fun requestOpenId(
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): Single<DocomoTokenResponse>
}
