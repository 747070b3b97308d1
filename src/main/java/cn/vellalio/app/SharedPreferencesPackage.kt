/*
 * Supplies one SharedPreferencesModule per React context, which the instance manager registers
 * under the name that module reports.
 */
package cn.vellalio.app

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

/**
 * 注册 SharedPreferencesModule，JS 层以 "SharedPreferencesModule" 找到它
 */
class SharedPreferencesPackage : ReactPackage {

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return listOf(SharedPreferencesModule(reactContext))
  }
}
