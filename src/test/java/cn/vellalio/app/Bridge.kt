package cn.vellalio.app

import android.content.Intent
import android.os.Bundle
import cn.vellalio.app.wxapi.WXEntryActivity
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays the WeChat app's part: sends [resp] through the SDK's own channel to this app and returns the intent that
 * Android was asked to start.
 */
fun weChatIntent(resp: BaseResp): Intent {
  val app = RuntimeEnvironment.getApplication()
  val bundle = Bundle()
  resp.toBundle(bundle)
  bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
  MMessageActV2.send(app, MMessageActV2.Args().apply {
    targetPkgName = app.packageName
    this.bundle = bundle
  })
  return shadowOf(app).nextStartedActivity
}

/** WeChat calls back: Android starts WXEntryActivity with the intent that [resp] makes. */
fun weChatCallsBack(resp: BaseResp): ActivityController<WXEntryActivity> =
  Robolectric.buildActivity(WXEntryActivity::class.java, weChatIntent(resp)).setup()

/** A successful login response as WeChat sends it. */
fun authResp() = SendAuth.Resp().apply { code = "081Abc"; errCode = 0; state = "login" }

/** The React context of MainApplication's host, through which JS and native code meet. */
fun reactContext(): ReactContext =
  (RuntimeEnvironment.getApplication() as ReactApplication).reactNativeHost.reactInstanceManager.currentReactContext!!

/** The events that reached JS as WeChat_Resp, each as a plain map. */
fun weChatEvents(): List<Map<String, Any?>> =
  reactContext().jsCalls.filter { it[0] == "emit" && it[1] == "WeChat_Resp" }.map { (it[2] as WritableMap).toHashMap() }

/**
 * Plays JS's part: calls [method] of the module that JS finds under the name SharedPreferencesModule, with a Promise
 * as the bridge hands it in, and returns what it resolved (a map as a plain map).
 */
fun js(method: SharedPreferencesModule.(Promise) -> Unit): Any? {
  var result: Any? = null
  val module = reactContext().getNativeModule("SharedPreferencesModule") as SharedPreferencesModule
  module.method(object : Promise {
    override fun resolve(value: Any?) {
      result = if (value is WritableMap) value.toHashMap() else value
    }

    override fun reject(code: String?, message: String?, throwable: Throwable?) {
      throw AssertionError("$code: $message", throwable)
    }
  })
  return result
}
