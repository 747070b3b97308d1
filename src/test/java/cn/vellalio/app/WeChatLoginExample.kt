package cn.vellalio.app

import android.os.Looper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's example (not one of the tests): a WeChat login under Robolectric. WeChat's part sends a SendAuth.Resp
 * through the SDK's channel to WXEntryActivity; JS's part reaches SharedPreferencesModule through MainApplication.
 * Run it with: mvn -q test -Dtest=WeChatLoginExample
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginExample {

  @Test
  fun run() {
    val resp = SendAuth.Resp().apply { code = "081ExampleCode"; errCode = 0; state = "vellalio_login" }
    val activity = weChatCallsBack(resp).get()
    println("WeChat -> WXEntryActivity: SendAuth.Resp code=${resp.code} state=${resp.state}")
    println("JS received WeChat_Resp: ${weChatEvents()}")
    println("JS getWeChatCode: ${js { getWeChatCode(it) }}")
    println("JS saveWeChatLoginResult: ${js { saveWeChatLoginResult("{\"access_token\":\"AT\"}", "{\"nickname\":\"Li\"}", "{\"ok\":true}", it) }}")
    println("JS getWeChatLoginResult: ${js { getWeChatLoginResult(it) }}")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    println("WXEntryActivity closed after 3 s: ${activity.isFinishing}")
  }
}
