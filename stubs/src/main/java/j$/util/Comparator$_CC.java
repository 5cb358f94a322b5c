// Stand-in for the desugar runtime's companion of Comparator's default methods (j$.util.Comparator$-CC); hands on to java.util.Comparator.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

public final class Comparator$_CC {
  private Comparator$_CC() {
  }

  public static Comparator $default$reversed(Comparator self) {
    return Collections.reverseOrder(self);
  }

  public static Comparator $default$thenComparing(Comparator self, Comparator other) {
    Objects.requireNonNull(other);
    return (a, b) -> {
      int res = self.compare(a, b);
      return res != 0 ? res : other.compare(a, b);
    };
  }

  public static Comparator $default$thenComparing(Comparator self, Function key) {
    return $default$thenComparing(self, Comparator.comparing(key));
  }

  public static Comparator $default$thenComparing(Comparator self, Function key, Comparator keyOrder) {
    return $default$thenComparing(self, Comparator.comparing(key, keyOrder));
  }

  public static Comparator $default$thenComparingDouble(Comparator self, ToDoubleFunction key) {
    return $default$thenComparing(self, Comparator.comparingDouble(key));
  }

  public static Comparator $default$thenComparingInt(Comparator self, ToIntFunction key) {
    return $default$thenComparing(self, Comparator.comparingInt(key));
  }

  public static Comparator $default$thenComparingLong(Comparator self, ToLongFunction key) {
    return $default$thenComparing(self, Comparator.comparingLong(key));
  }
}
