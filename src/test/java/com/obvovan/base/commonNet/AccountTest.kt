/*
 * Tests login and user info against the server started by TestServer. login and userInfo each
 * start a call, idle the main looper until its callback runs, and return what the callback passed.
 * userInfo keeps a separate done flag, because a failed fetch passes null. The cases cover the
 * stored token, a login refused for an empty install id, an unknown token, and how VIP identity
 * and the permanent flag are kept.
 */
package com.obvovan.base.commonNet

import com.obvovan.base.TestServer
import com.obvovan.base.awaitMain
import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.config.AppConfig
import com.obvovan.base.preference.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun startServer() = TestServer.start()

    private fun login(): Boolean? {
        var result: Boolean? = null
        LoginUtils.doLogin { result = it }
        awaitMain { result != null }
        return result
    }

    private fun userInfo(): UserInfoEntity? {
        var done = false
        var info: UserInfoEntity? = null
        CommentRequestUtils.getUserInfoData { info = it; done = true }
        awaitMain { done }
        return info
    }

    @Test
    fun loginWithInstallIdStoresTokenAndUserInfoIsThatUser() {
        // The install id must be present, since it becomes the user's username on the server.
        assertFalse(AppConfig.uuid.isEmpty())
        assertEquals(true, login())
        assertFalse(UserPreferences.mUserToken.isNullOrEmpty())

        val info = userInfo()
        assertEquals(AppConfig.uuid, info?.username)
        assertEquals(AppConfig.uuid, UserPreferences.getUserInfo()?.username)
    }

    @Test
    fun refusedLoginReportsFailure() {
        AppConfig.uuid = ""
        assertEquals(false, login())
        assertTrue(UserPreferences.mUserToken.isNullOrEmpty())
    }

    @Test
    fun unknownTokenSetsStatusTwo() {
        UserPreferences.mUserToken = "no-such-token"
        // Set to 1 first, so the assert shows that the failed call set it to 2.
        CommentRequestUtils.mStatus = 1
        assertNull(userInfo())
        assertEquals(2, CommentRequestUtils.mStatus)
    }

    @Test
    fun vipIsIdentityTwoOrThreeAndPermanentIsNeverLowered() {
        login()
        userInfo()
        assertFalse(UserPreferences.userIsVip)

        UserPreferences.setUserVip(true)
        // Marking the user VIP locally sets isPermanent to 2.
        assertEquals(2, UserPreferences.getUserInfo()?.isPermanent)
        assertTrue(UserPreferences.userIsVip)

        var transferred = false
        CommentRequestUtils.doTransferVip("", "", "purchase-token", "vip_lifetime") { transferred = true }
        awaitMain { transferred }
        // The lifetime transfer sets transferSyncVip to 1, and the server then reports isPermanent
        // 3.
        assertEquals(1, AppConfig.transferSyncVip)
        assertEquals(3, userInfo()?.isPermanent)

        // A later setUserVip with 2 leaves isPermanent at 3.
        UserPreferences.setUserVip(true, 2)
        assertEquals(3, UserPreferences.getUserInfo()?.isPermanent)
        assertTrue(UserPreferences.userIsVip)
    }
}
