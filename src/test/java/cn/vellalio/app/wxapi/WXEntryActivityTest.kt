/*
 * Checks WXEntryActivity as Android starts it with a WeChat response: what it writes to the
 * preferences file, which WeChat_Resp event reaches JS, and when it finishes. An auth response
 * stores its code and error code, and the activity closes three seconds later. A later non-auth
 * response to the open activity updates only the error fields. An intent not sent through the SDK
 * stores and emits nothing, but the activity still closes.
 */
package cn.vellalio.app.wxapi

import android.content.Context
import android.content.Intent
import android.os.Looper
import cn.vellalio.app.authResp
import cn.vellalio.app.weChatCallsBack
import cn.vellalio.app.weChatEvents
import cn.vellalio.app.weChatIntent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

  private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wechat_login_prefs", Context.MODE_PRIVATE)

  @Test
  fun authResponseIsStoredSentToJsAndActivityClosesAfterThreeSeconds() {
    val activity = weChatCallsBack(authResp()).get()

    // There is no wechat_err_str key, since the auth response set no errStr.
    assertEquals(mapOf("wechat_code" to "081Abc", "wechat_err_code" to 0), prefs.all)
    val event = weChatEvents().single()
    assertEquals(listOf(0, "SendAuth.Resp", "081Abc", "login"), listOf("errCode", "type", "code", "state").map { event[it] })
    // 2900 ms then 100 ms brackets the 3 s delay: still open just before it, finishing once it is
    // reached.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
    assertFalse(activity.isFinishing)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    assertTrue(activity.isFinishing)
  }

  @Test
  fun otherResponseHandedToOpenActivityStoresOnlyErrorAndSendsNoAuthFields() {
    val controller = weChatCallsBack(authResp())
    val share = SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; errStr = "cancelled" }

    // Hands a second response to the same open activity, as a new intent.
    controller.newIntent(weChatIntent(share))

    // wechat_code is kept from the first response, while the error fields take the share's values,
    // -2 being ERR_USER_CANCEL.
    assertEquals(mapOf("wechat_code" to "081Abc", "wechat_err_code" to -2, "wechat_err_str" to "cancelled"), prefs.all)
    val event = weChatEvents().last()
    assertEquals(-2, event["errCode"])
    assertFalse(event.containsKey("type") || event.containsKey("code"))
  }

  @Test
  fun intentNotFromWeChatStoresAndSendsNothingAndStillCloses() {
    val activity = Robolectric.buildActivity(WXEntryActivity::class.java, Intent()).setup().get()

    assertTrue(prefs.all.isEmpty())
    assertTrue(weChatEvents().isEmpty())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    assertTrue(activity.isFinishing)
  }
}
