// Stand-in for React Native's Promise: the bridge hands one to a module method, which settles it for JS.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message, Throwable throwable);
}
