// Stand-in for React Native's ReactApplication (React Native is not served here): only what this project uses.
package com.facebook.react

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
}
