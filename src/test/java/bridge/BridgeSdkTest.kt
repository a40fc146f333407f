/*
 * Checks in one test that the first Flutter tab hands each SDK call to its SDK with the values
 * Dart sent, and answers Dart. The AppsFlyer tracker is swapped for a recording delegate, and user
 * properties are read from the RecordedAnalytics shadow. Sign-in results come from static hooks on
 * the Firebase auth classes. The payment page and BlueGate replies are answered only after the
 * activity result or card choice they wait for is delivered.
 */
package bridge

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.account.presenter.AccountSettingsPresenter
import app.channel.FlutterMethod
import channels.ChannelNames
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity
import deeplink.RecordedAnalytics
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * The Dart side's SDK calls of the first Flutter tab (AppsFlyer, analytics user properties, the consent SDK, SMS
 * sign-in, the d払い page and the BlueGate data) reach their SDK with the call's values and are answered.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, shadows = [RecordedAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class BridgeSdkTest {

    /**
     * The verification id and approved SMS code are static, so they are cleared after each test
     * and cannot reach another one.
     */
    @After
    fun clearSignInHooks() {
        PhoneAuthProvider.testVerificationId = null
        FirebaseAuth.testApprovedSmsCode = null
    }

    @Test
    fun sdkCallsReachTheirSdksAndAnswerDart() {
        val tab = startTab()
        val appsFlyer = tab.appsFlyerManager
        val sent = mutableListOf<Pair<String, Map<String, Any>>>()
        // Delegates every tracker method to the original tracker and overrides only logEvent2,
        // which records the event instead of passing it on.
        tab.appsFlyerManager = object : AnalyticsTracker by appsFlyer {
            override fun logEvent2(eventName: String, eventValue: Map<String, Any>) { sent += eventName to eventValue }
        }
        assertTrue(tab.call("sendAppsFlyerEvent", hashMapOf("eventName" to "af_view_style", "eventValues" to hashMapOf("styleId" to "s-31"))).isSuccess)
        assertEquals(listOf("af_view_style" to mapOf("styleId" to "s-31")), sent)
        assertTrue(tab.call("putPerfMetric", hashMapOf("metricName" to "home_load", "duration" to 120)).isSuccess)
        assertTrue(tab.call("setUserDemographicsGaProperties", hashMapOf("state" to "busan", "gender" to "men")).isSuccess)
        // Only state and gender are compared, since other user properties may already be set at
        // start.
        assertEquals(mapOf("state" to "busan", "gender" to "men"), RecordedAnalytics.userProperties.filterKeys { it == "state" || it == "gender" })

        assertEquals(true, tab.call("startOtSdk", hashMapOf("countryCode" to "vn", "languageCode" to "vi")).value)
        // The consent SDK's stored country and language are read from its own shared preferences
        // file.
        val consentStorage = RuntimeEnvironment.getApplication().getSharedPreferences("com.lansano.otpublishers.headless", Context.MODE_PRIVATE)
        assertEquals("vn" to "vi", consentStorage.getString("country_code", null) to consentStorage.getString("language_code", null))
        assertTrue(tab.call("showOtBanner").isSuccess)
        val calls = tab.engine.getCallsToDart()
        var answered = 0
        // Answers by index, reading size again on each pass, so calls released by earlier answers
        // are answered too. This includes the call that reports the banner as opened.
        while (answered < calls.size) calls[answered++].result?.success(null)
        assertTrue(calls.any { it.method == FlutterMethod.OPENED_OT_BANNER.methodName })

        PhoneAuthProvider.testVerificationId = "verification-7"
        FirebaseAuth.testApprovedSmsCode = "482913"
        // With the hook set, verifying the number answers with the hook's verification id, and the
        // last request keeps the number that was sent.
        assertEquals(mapOf("verificationId" to "verification-7"), tab.call("smsAuthVerifyPhoneNumber", hashMapOf("phoneNumber" to "+821055501234")).value)
        assertEquals("+821055501234", PhoneAuthProvider.lastRequest.phoneNumber)
        val signIn = tab.call("smsAuthSignIn", hashMapOf("verificationId" to "verification-7", "verificationCode" to "482913"))
        // A successful sign-in answers with no value.
        assertTrue(signIn.toString(), signIn.isSuccess && signIn.value == null)

        // Called directly instead of through call, because its answer comes only with the payment
        // page's activity result.
        val dPay = tab.engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, "dpayInitWebview", null)
        idle()
        val page = shadowOf(tab.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(DPayRegistrationActivity::class.java.name, page.component?.className)
        // The page's OK result with an openID answers the pending call with that id, success true
        // and a null error message.
        shadowOf(tab.requireActivity()).receiveResult(page, Activity.RESULT_OK, Intent().putExtra("openID", "open-5"))
        idle()
        assertEquals(mapOf("openID" to "open-5", "success" to true, "errorMessage" to null), dPay.value)

        val payments = (tab.singleContainerViewModel.useCase as AccountSettingsPresenter).paymentDataManager
        val payloads = payments.blueGatePayloadSubject.test()
        // The BlueGate data is passed unchanged to the payload subject, which is checked at once.
        // The reply stays pending until a card is chosen.
        val blueGate = tab.engine.callFromDart(ChannelNames.FLUTTER_MAIN_CHANNEL.channelName, "setBluegateDataToWebview", hashMapOf("blueGateData" to "eyJjYXJkIjoiNDEifQ=="))
        assertEquals(listOf("eyJjYXJkIjoiNDEifQ=="), payloads.values())
        // The card page's result: the host listens on the use case's scheduler, then hears the page on the main thread.
        repeat(300) { if (!payments.cardSelectionSubject.hasObservers()) Thread.sleep(10) }
        payments.cardSelectionSubject.onNext("pm-9" to true)
        // Then idles for up to about 3 s for the main-thread answer, which carries the payment id
        // and the success flag.
        repeat(300) { if (!blueGate.answered) { idle(); Thread.sleep(10) } }
        assertEquals(mapOf("paymentId" to "pm-9", "success" to true), blueGate.value)
    }

    companion object {
        private val server = StubServer()

        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
