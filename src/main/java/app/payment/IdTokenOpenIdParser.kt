package app.payment

import android.util.Base64
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import payment.DocomoTokenResponse

class IdTokenOpenIdParser(val subjects: PaymentSubjects) : Lambda<String>(1), (Any?) -> String {
    override fun invoke(input: Any?): String {
        input as DocomoTokenResponse
        // The open id is the "sub" claim in the payload part of the id token.
        val decoded = Base64.decode(input.idToken.split(".")[1], Base64.URL_SAFE)
        val jsonObject = JSONObject(String(decoded, Charsets.UTF_8))
        val openId = jsonObject.getString("sub")
        subjects.openIdSubject.onNext(DPayResult(openID = openId, success = true))
        return openId
    }
}
