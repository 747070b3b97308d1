/*
 * Bridges a private SharedPreferences file to JavaScript as promise-based methods over two groups
 * of keys. The first group is three JSON strings that are saved, read and cleared together as a
 * login result. The second is a code, error code and error string triple that WXEntryActivity
 * writes, and that JS reads and then clears in a separate call. Every method opens the file by
 * PREFS_NAME, resolves its promise on success and rejects with a code on any exception. Reads
 * resolve null when their group is incomplete, and clearAllWeChatData wipes both groups.
 */
package cn.vellalio.app

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

/**
 * SharedPreferences 存储 Native Module
 * 用于在原生层与 JS 层之间传递微信登录数据
 */
class SharedPreferencesModule(reactContext: ReactApplicationContext) : 
  ReactContextBaseJavaModule(reactContext) {

  companion object {
    private const val TAG = "SharedPreferencesModule"
    /**
     * The file name and the three callback keys below must match WXEntryActivity's companion
     * constants, because that activity writes the values getWeChatCode reads.
     */
    private const val PREFS_NAME = "wechat_login_prefs"
    private const val KEY_TOKEN_RESPONSE = "token_response"
    private const val KEY_USER_INFO_RESPONSE = "user_info_response"
    private const val KEY_LOGIN_RESPONSE = "login_response"
    // 微信登录回调相关的key
    private const val KEY_WECHAT_CODE = "wechat_code"
    private const val KEY_WECHAT_ERR_CODE = "wechat_err_code"
    private const val KEY_WECHAT_ERR_STR = "wechat_err_str"
  }

  /**
   * React Native exposes the module to JS under this returned name, so renaming it breaks every JS
   * call site.
   */
  override fun getName(): String {
    return "SharedPreferencesModule"
  }

  /**
   * 保存微信登录结果到 SharedPreferences
   * 
   * @param tokenResponse 微信 token 响应 JSON 字符串
   * @param userInfoResponse 微信用户信息响应 JSON 字符串
   * @param loginResponse 后端登录响应 JSON 字符串
   * @param promise Promise 回调
   */
  @ReactMethod
  fun saveWeChatLoginResult(
    tokenResponse: String,
    userInfoResponse: String,
    loginResponse: String,
    promise: Promise
  ) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      val editor: SharedPreferences.Editor = prefs.edit()

      editor.putString(KEY_TOKEN_RESPONSE, tokenResponse)
      editor.putString(KEY_USER_INFO_RESPONSE, userInfoResponse)
      editor.putString(KEY_LOGIN_RESPONSE, loginResponse)
      // apply() updates the in-memory copy at once and writes to disk in the background, so the
      // promise resolves true before the data is persisted.
      editor.apply()

      Log.d(TAG, "✅ 微信登录结果已存储到 SharedPreferences")
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e(TAG, "❌ 存储微信登录结果失败", e)
      promise.reject("SAVE_ERROR", "存储失败: ${e.message}", e)
    }
  }

  /**
   * 读取微信登录授权回调的 code（从 WXEntryActivity 存储的）
   * 
   * @param promise Promise 回调
   */
  @ReactMethod
  fun getWeChatCode(promise: Promise) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

      val code = prefs.getString(KEY_WECHAT_CODE, null)
      // -999 is the default returned when the key is absent, so any stored error code, including
      // 0, counts as a stored callback.
      val errCode = prefs.getInt(KEY_WECHAT_ERR_CODE, -999)
      val errStr = prefs.getString(KEY_WECHAT_ERR_STR, null)

      Log.d(TAG, "🔍 读取微信 code: code=${code?.take(10)}..., errCode=$errCode, errStr=$errStr")

      // Presence is judged by errCode rather than code because the activity's non-auth branch
      // stores only errCode and errStr; in that case code is null and reaches JS as an empty
      // string.
      if (errCode != -999) {
        val result = Arguments.createMap().apply {
          putString("code", code ?: "")
          putInt("errCode", errCode)
          putString("errStr", errStr)
        }
        Log.d(TAG, "✅ 从 SharedPreferences 读取到微信回调结果, errCode=$errCode, code存在=${code != null}")
        // The values stay stored after resolving, so until clearWeChatCode runs, every later call
        // returns this same result again.
        promise.resolve(result)
        // 注意：不在这里清除，由 clearWeChatCode 单独清除
      } else {
        Log.d(TAG, "⚠️ SharedPreferences 中没有微信回调结果（errCode=-999）")
        promise.resolve(null)
      }
    } catch (e: Exception) {
      Log.e(TAG, "❌ 读取微信 code 失败", e)
      promise.reject("READ_ERROR", "读取失败: ${e.message}", e)
    }
  }

  /**
   * 清除微信登录授权回调的 code
   * 
   * @param promise Promise 回调
   */
  @ReactMethod
  fun clearWeChatCode(promise: Promise) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      val editor = prefs.edit()
      editor.remove(KEY_WECHAT_CODE)
      editor.remove(KEY_WECHAT_ERR_CODE)
      editor.remove(KEY_WECHAT_ERR_STR)
      editor.apply()
      Log.d(TAG, "✅ 已清除微信 code")
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e(TAG, "❌ 清除微信 code 失败", e)
      promise.reject("CLEAR_ERROR", "清除失败: ${e.message}", e)
    }
  }

  /**
   * 读取微信登录结果
   * 
   * @param promise Promise 回调
   */
  @ReactMethod
  fun getWeChatLoginResult(promise: Promise) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

      val tokenResponse = prefs.getString(KEY_TOKEN_RESPONSE, null)
      val userInfoResponse = prefs.getString(KEY_USER_INFO_RESPONSE, null)
      val loginResponse = prefs.getString(KEY_LOGIN_RESPONSE, null)

      // A partial set resolves null rather than a map with missing fields, so JS gets either all
      // three strings or nothing.
      if (tokenResponse != null && userInfoResponse != null && loginResponse != null) {
        val result = Arguments.createMap().apply {
          putString("tokenResponse", tokenResponse)
          putString("userInfoResponse", userInfoResponse)
          putString("loginResponse", loginResponse)
        }
        Log.d(TAG, "✅ 从 SharedPreferences 读取到微信登录结果")
        promise.resolve(result)
      } else {
        Log.d(TAG, "⚠️ SharedPreferences 中没有登录结果")
        promise.resolve(null)
      }
    } catch (e: Exception) {
      Log.e(TAG, "❌ 读取微信登录结果失败", e)
      promise.reject("READ_ERROR", "读取失败: ${e.message}", e)
    }
  }

  /**
   * 清除微信登录结果
   * 
   * @param promise Promise 回调
   */
  @ReactMethod
  fun clearWeChatLoginResult(promise: Promise) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      val editor: SharedPreferences.Editor = prefs.edit()

      // Only the login-result keys are removed; the callback triple written by WXEntryActivity is
      // left in place.
      editor.remove(KEY_TOKEN_RESPONSE)
      editor.remove(KEY_USER_INFO_RESPONSE)
      editor.remove(KEY_LOGIN_RESPONSE)
      editor.apply()

      Log.d(TAG, "✅ 已清除微信登录结果")
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e(TAG, "❌ 清除微信登录结果失败", e)
      promise.reject("CLEAR_ERROR", "清除失败: ${e.message}", e)
    }
  }

  /**
   * 清除所有微信相关数据
   * 
   * @param promise Promise 回调
   */
  @ReactMethod
  fun clearAllWeChatData(promise: Promise) {
    try {
      val prefs: SharedPreferences = reactApplicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
      val editor: SharedPreferences.Editor = prefs.edit()

      // clear() removes every key in this preferences file, covering both groups at once.
      editor.clear()
      editor.apply()

      Log.d(TAG, "✅ 已清除所有微信相关数据")
      promise.resolve(true)
    } catch (e: Exception) {
      Log.e(TAG, "❌ 清除所有微信相关数据失败", e)
      promise.reject("CLEAR_ERROR", "清除失败: ${e.message}", e)
    }
  }
}
