/*
 * Finds the subclass that extends base directly and instantiates the class at the given type
 * argument through its no-arg constructor, returning null when it can't.
 */
package com.velrarex.tron_base.frame.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a screen's presenter and model from the type arguments of its base class.
 */
final class TUtil {
  private TUtil() {
  }

  @SuppressWarnings("unchecked")
  static <T> T getT(Object owner, Class<?> base, int index) {
    Class<?> c = owner.getClass();
    // For A extends WalletActivity extends BaseActivity<P, M>, the walk stops at WalletActivity,
    // whose generic superclass holds P at index 0 and M at 1.
    while (c != null && c.getSuperclass() != base) {
      c = c.getSuperclass();
    }
    if (c == null) {
      return null;
    }
    Type type = c.getGenericSuperclass();
    if (!(type instanceof ParameterizedType)) {
      return null;
    }
    Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
    try {
      return (T) ((Class<?>) arg).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException | ClassCastException e) {
      return null;
    }
  }
}
