package flutterdata

import methodchannel.MethodResult

/**
 * Answers a platform-method call with the app token that the native side fetched.
 */
class TokenResultCallback(private val result: MethodResult) : (Any?) -> Unit {

    override fun invoke(token: Any?) {
        result.success(token)
    }
}
