/*
 * Makes the app a React application whose host offers SharedPreferencesPackage as its sole
 * package.
 */
package cn.vellalio.app

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage

/**
 * 应用入口
 * ReactNativeHost 注册原生模块；WXEntryActivity 也通过它把事件发到 JS 层
 */
class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
    // Read once, when the host first builds its instance manager.
    override fun getPackages(): List<ReactPackage> = listOf(SharedPreferencesPackage())
  }
}
