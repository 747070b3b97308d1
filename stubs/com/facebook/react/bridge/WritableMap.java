// Stand-in for React Native's WritableMap: a plain map on the JVM (the real one lives in native code).
package com.facebook.react.bridge;

import java.util.HashMap;

public class WritableMap {
  private final HashMap<String, Object> mValues = new HashMap<>();

  public void putString(String key, String value) {
    mValues.put(key, value);
  }

  public void putInt(String key, int value) {
    mValues.put(key, value);
  }

  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(mValues);
  }
}
