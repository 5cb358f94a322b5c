// Stand-in for the desugar runtime's companion of Predicate's default methods (j$.util.function.Predicate$-CC).
package j$.util.function;

import java.util.Objects;

public final class Predicate$_CC {
  private Predicate$_CC() {
  }

  public static Predicate $default$and(Predicate self, Predicate other) {
    Objects.requireNonNull(other);
    return t -> self.test(t) && other.test(t);
  }

  public static Predicate $default$negate(Predicate self) {
    return t -> !self.test(t);
  }

  public static Predicate $default$or(Predicate self, Predicate other) {
    Objects.requireNonNull(other);
    return t -> self.test(t) || other.test(t);
  }
}
