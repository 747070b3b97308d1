// Stand-in for React Native's ReactContext: a Context wrapper that finds native modules by name, as JS reaches them.
// Its JS side is a record: each call that reaches JS is kept in jsCalls as the method's name, then its arguments.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
  public final List<List<Object>> jsCalls = new ArrayList<>();
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();

  public ReactContext(Context base) {
    super(base);
  }

  public void addNativeModule(NativeModule module) {
    mNativeModules.put(module.getName(), module);
  }

  public NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          List<Object> call = new ArrayList<>();
          call.add(method.getName());
          call.addAll(Arrays.asList(args));
          jsCalls.add(call);
          return null;
        }));
  }
}
