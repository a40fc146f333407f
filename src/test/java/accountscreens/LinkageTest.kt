package accountscreens

import android.os.Looper
import app.account.AccountInfo
import app.account.linkage.PaymentGateway
import app.account.settings.AccountSettings
import app.account2.AccountSettingFragment
import app.member.MemberBusinessModel
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import start.OnboardedApp

/**
 * The account and pay linkage (app.account.linkage.AccountLinkageRepositoryImpl, one per process):
 * the sign-in at the server, the linkage check that the account menu's refresh makes for a linked
 * account, and the logout that ends the linkage in the store that every caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = OnboardedApp::class, qualifiers = "w360dp-h1400dp")
class LinkageTest {
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the account menu; gives its account settings and the linkage they read. */
    private fun openMenu(): Pair<AccountSettings, PaymentGateway<MemberBusinessModel, AccountInfo>> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.navigator.openAccountDialog(showLogout = false, showLogin = false)
        idleUntil("the account menu") { activity.homeFragNavController.currentFrag is AccountSettingFragment }
        val settings = (activity.homeFragNavController.currentFrag as AccountSettingFragment).viewModel.useCase
        @Suppress("UNCHECKED_CAST")
        val linkage = settings.javaClass.getDeclaredField("accountDataManager").apply { isAccessible = true }
            .get(settings) as PaymentGateway<MemberBusinessModel, AccountInfo>
        return settings to linkage
    }

    private fun payLinkageChecks() = server.requests().count { it.startsWith("GET /kr/api/native-app/v5/ko/uqpay/linkage") }

    private fun logouts() = server.requests().count { it.startsWith("DELETE /kr/api/native-app/v5/ko/linkages") }

    @Test
    fun aSignedInMembersLinkageIsCheckedAtTheServerAndLogoutEndsIt() {
        val (settings, linkage) = openMenu()
        // The member signs in: the code is exchanged at PUT login, as the web sign-in does.
        server.approveLoginCode("code-linkage")
        val member = linkage.login("code-linkage", "nonce", "basket-1", null, true, true).blockingGet()
        // The sign-in's linkage data (what LoginPresenterImpl.linkAccount hands on) links the account.
        linkage.applyLinkage(mapOf("memberId" to member.memberId, "sub" to "sub-${member.memberId}", "uid" to "uid-${member.memberId}"))
        assertTrue(linkage.getCardInfo().blockingFirst().isLinked)

        val checked = linkage.getUserInfo().test()
        val before = payLinkageChecks()
        settings.refreshAccount(true)
        idleUntil("the pay linkage check") { checked.values().isNotEmpty() }
        assertEquals(before + 1, payLinkageChecks())
        assertTrue(checked.values().last().loggedIn)
        assertEquals("sub-${member.memberId}", checked.values().last().sub)

        val logoutsBefore = logouts()
        settings.logout()
        idleUntil("the logout at the server") { logouts() > logoutsBefore }
        idleUntil("the unlinked account") { !linkage.getCardInfo().blockingFirst().isLinked }
        // The logout cleared the store that the linkage reads: a refresh checks nothing at the server.
        settings.refreshAccount(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(linkage.getCardInfo().blockingFirst().loggedIn)
        assertEquals(before + 1, payLinkageChecks())
    }

    @Test
    fun aLinkageThatTheServerNoLongerHasSignsTheAccountOut() {
        val (settings, linkage) = openMenu()
        // Linked on the device only: the server links no member (GET uqpay/linkage answers 404).
        linkage.applyLinkage(mapOf("memberId" to "member-gone", "sub" to "sub-gone", "uid" to "uid-gone"))
        val logoutsBefore = logouts()
        val accounts = settings.getLinkageWithAccount().test()
        settings.refreshAccount(true)
        idleUntil("the checked account") { accounts.values().isNotEmpty() }
        assertFalse(accounts.values().last().loggedIn)
        idleUntil("the logout at the server") { logouts() > logoutsBefore }
        idleUntil("the unlinked account") { !linkage.getCardInfo().blockingFirst().isLinked }
    }

    companion object {
        private val server = StubServer()
        @JvmStatic @BeforeClass fun startServer() { server.start() }
        @JvmStatic @AfterClass fun stopServer() { server.stop() }
    }
}
