/*
 * Tests SharedPreferencesModule from the JS side: js calls a module method as the bridge would and
 * returns what its Promise resolved. Before that, weChatCallsBack has WXEntryActivity store a
 * WeChat response in the shared preferences. The callback code and the login result are stored
 * apart, so the tests check that clearing one leaves the other.
 */
package cn.vellalio.app

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesModuleTest {

  private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("wechat_login_prefs", Context.MODE_PRIVATE)

  /**
   * What getWeChatLoginResult resolves after saveLoginResult: each argument comes back under its
   * own key.
   */
  private val loginResult = mapOf("tokenResponse" to "{t}", "userInfoResponse" to "{u}", "loginResponse" to "{l}")

  private fun saveLoginResult() = js { saveWeChatLoginResult("{t}", "{u}", "{l}", it) }

  @Test
  fun jsReadsTheStoredCallbackAndClearsOnlyIt() {
    // Nothing is stored yet, so the code resolves null rather than a map.
    assertNull(js { getWeChatCode(it) })
    weChatCallsBack(authResp())
    saveLoginResult()

    assertEquals(mapOf("code" to "081Abc", "errCode" to 0, "errStr" to null), js { getWeChatCode(it) })
    assertEquals(true, js { clearWeChatCode(it) })
    assertNull(js { getWeChatCode(it) })
    assertEquals(loginResult, js { getWeChatLoginResult(it) })
  }

  @Test
  fun responseWithoutCodeReadsAsEmptyCode() {
    weChatCallsBack(SendMessageToWX.Resp().apply { errCode = -2; errStr = "cancelled" })

    assertEquals(mapOf("code" to "", "errCode" to -2, "errStr" to "cancelled"), js { getWeChatCode(it) })
  }

  @Test
  fun jsKeepsTheLoginResultUntilItClearsOnlyIt() {
    weChatCallsBack(authResp())
    assertEquals(true, saveLoginResult())
    assertEquals(loginResult, js { getWeChatLoginResult(it) })

    assertEquals(true, js { clearWeChatLoginResult(it) })
    assertNull(js { getWeChatLoginResult(it) })
    // The callback code survives.
    assertEquals("081Abc", (js { getWeChatCode(it) } as Map<*, *>)["code"])
  }

  @Test
  fun loginResultWithAPartMissingReadsAsNull() {
    // The login response part is left out, so the result resolves null instead of a partial map.
    prefs.edit().putString("token_response", "{t}").putString("user_info_response", "{u}").apply()

    assertNull(js { getWeChatLoginResult(it) })
  }

  @Test
  fun clearAllWeChatDataLeavesNeitherCallbackNorLoginResult() {
    weChatCallsBack(authResp())
    saveLoginResult()

    assertEquals(true, js { clearAllWeChatData(it) })
    assertNull(js { getWeChatCode(it) })
    assertNull(js { getWeChatLoginResult(it) })
  }
}
