// Stand-in for React Native's ReactInstanceManager: no JS engine; when made, it makes its context and the
// packages' native modules at once.
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext mCurrentReactContext;

  public ReactInstanceManager(Context context, List<ReactPackage> packages) {
    mCurrentReactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(mCurrentReactContext)) {
        mCurrentReactContext.addNativeModule(module);
      }
    }
  }

  public ReactContext getCurrentReactContext() {
    return mCurrentReactContext;
  }
}
