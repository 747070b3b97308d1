/*
 * Receives WeChat SDK callbacks and passes each response to the JS layer in two ways. It first
 * writes the error code, error string and, for auth responses, the code into the preferences file
 * that SharedPreferencesModule reads. It then emits a "WeChat_Resp" device event through the
 * current React context. onCreate and onNewIntent both hand their intent to the IWXAPI, which
 * calls back onReq or onResp. Each of them also schedules finish after 3 seconds, and because the
 * result is stored first, it survives when no React context exists to receive the event.
 */
package cn.vellalio.app.wxapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信回调入口 Activity
 * 用于接收微信登录授权回调
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

  /**
   * Assigned in onCreate; if creation throws, the activity finishes, and onNewIntent's ?. call
   * skips handling while this is null.
   */
  private var api: IWXAPI? = null

  companion object {
    private const val TAG = "WXEntryActivity"
    private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    /**
     * These names must match SharedPreferencesModule's constants so that JS can read what onResp
     * stores.
     */
    private const val PREFS_NAME = "wechat_login_prefs"
    private const val KEY_WECHAT_CODE = "wechat_code"
    private const val KEY_WECHAT_ERR_CODE = "wechat_err_code"
    private const val KEY_WECHAT_ERR_STR = "wechat_err_str"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d(TAG, "🔵 WXEntryActivity onCreate")

    try {
      // 初始化微信 API
      api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false)

      // 处理微信回调
      val handled = api?.handleIntent(intent, this) ?: false
      // handled is false when api is null; the result is only logged and does not change the flow.
      Log.d(TAG, "📱 微信Intent处理结果: $handled")

    } catch (e: Exception) {
      Log.e(TAG, "❌ 处理微信回调失败", e)
      // Returning here skips scheduling the delayed close, since the activity is already
      // finishing.
      finish()
      return
    }

    // 延迟关闭Activity（3秒后）
    Handler(Looper.getMainLooper()).postDelayed({
      // The check avoids a second finish when an earlier scheduled close, or another path, has
      // already closed the activity.
      if (!isFinishing) {
        finish()
        Log.d(TAG, "✅ WXEntryActivity 已关闭")
      }
    }, 3000)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    Log.d(TAG, "🔵 WXEntryActivity onNewIntent")

    // Replacing the stored intent makes later getIntent calls return this newest callback rather
    // than the launch intent.
    setIntent(intent)
    
    // 处理微信回调
    api?.handleIntent(intent, this)
    
    // 延迟关闭Activity（3秒后）
    Handler(Looper.getMainLooper()).postDelayed({
      if (!isFinishing) {
        finish()
        Log.d(TAG, "✅ WXEntryActivity 已关闭（onNewIntent）")
      }
    }, 3000)
  }

  // 实现 IWXAPIEventHandler 接口

  override fun onReq(baseReq: BaseReq) {
    Log.d(TAG, "📩 onReq: ${baseReq.type}")
  }

  /**
   * The response is stored before the event is emitted, so a JS handler that reacts to the event
   * can already read the values through SharedPreferencesModule.
   */
  override fun onResp(baseResp: BaseResp) {
    Log.d(TAG, "📨 onResp: errCode=${baseResp.errCode}, type=${baseResp.type}")

    // 将结果存储到 SharedPreferences
    saveToSharedPreferences(baseResp)

    // 通过 React Native 事件系统发送到 JS 层
    sendEventToJS(baseResp)
  }

  /**
   * 将微信回调结果存储到 SharedPreferences
   * 这样即使 ReactContext 不可用，之后也能通过 SharedPreferencesModule 读取
   */
  private fun saveToSharedPreferences(baseResp: BaseResp) {
    try {
      val prefs: SharedPreferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      val editor = prefs.edit()

      when (baseResp) {
        is SendAuth.Resp -> {
          // 保存授权回调的 code
          editor.putString(KEY_WECHAT_CODE, baseResp.code ?: "")
          editor.putInt(KEY_WECHAT_ERR_CODE, baseResp.errCode)
          editor.putString(KEY_WECHAT_ERR_STR, baseResp.errStr)
          editor.apply()  // 异步写入
          Log.d(TAG, "✅ 微信回调结果已存储到 SharedPreferences, code=${baseResp.code?.take(10)}..., errCode=${baseResp.errCode}")
        }
        else -> {
          // 其他类型的回调
          editor.putInt(KEY_WECHAT_ERR_CODE, baseResp.errCode)
          editor.putString(KEY_WECHAT_ERR_STR, baseResp.errStr)
          editor.apply()  // 异步写入
          Log.d(TAG, "✅ 微信回调结果已存储到 SharedPreferences, errCode=${baseResp.errCode}")
        }
      }
    } catch (e: Exception) {
      Log.e(TAG, "❌ 存储微信回调结果到 SharedPreferences 失败", e)
    }
  }

  /**
   * 发送微信回调事件到 JS 层
   */
  private fun sendEventToJS(baseResp: BaseResp) {
    try {
      // 构建事件参数
      val params = Arguments.createMap().apply {
        putInt("errCode", baseResp.errCode)
        putString("errStr", baseResp.errStr)
        // A null openId or transaction becomes null in the JS map.
        putString("openId", baseResp.openId)
        putString("transaction", baseResp.transaction)

        // 如果是授权回调
        if (baseResp is SendAuth.Resp) {
          putString("type", "SendAuth.Resp")
          putString("code", baseResp.code)
          putString("state", baseResp.state)
          putString("url", baseResp.url)
          putString("lang", baseResp.lang)
          putString("country", baseResp.country)
          Log.d(TAG, "✅ 准备发送 SendAuth.Resp 事件到 JS, code=${baseResp.code?.take(10)}...")
        }
      }

      // 从 Application 获取 ReactContext
      val reactInstanceManager = (application as? ReactApplication)
        ?.reactNativeHost
        ?.reactInstanceManager
      // This is null when the application is not a ReactApplication or when React has not yet
      // created its context.
      val reactContext: ReactContext? = reactInstanceManager?.currentReactContext

      if (reactContext != null) {
        // 发送事件到 JS
        reactContext
          .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
          .emit("WeChat_Resp", params)

        Log.d(TAG, "✅ 成功发送 WeChat_Resp 事件到 JS 层")
      } else {
        Log.w(TAG, "⚠️ ReactContext 为 null，等待 500ms 后重试")
        // ReactContext 可能还未初始化，延迟发送
        Handler(Looper.getMainLooper()).postDelayed({
          val delayedReactContext = reactInstanceManager?.currentReactContext
          if (delayedReactContext != null) {
            delayedReactContext
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
              .emit("WeChat_Resp", params)
            Log.d(TAG, "✅ 延迟发送成功：WeChat_Resp 事件已发送到 JS 层")
          } else {
            Log.e(TAG, "❌ ReactContext 仍为 null，放弃发送事件")
          }
        }, 500)
      }
    } catch (e: Exception) {
      // Failures are only logged; the preferences write in saveToSharedPreferences has already
      // happened by this point.
      Log.e(TAG, "❌ 发送事件到 JS 失败", e)
    }
  }
}
