// Stand-in for the desugar runtime's companion of Consumer's default methods (j$.util.function.Consumer$-CC).
package j$.util.function;

import java.util.Objects;

public final class Consumer$_CC {
  private Consumer$_CC() {
  }

  public static Consumer $default$andThen(Consumer self, Consumer after) {
    Objects.requireNonNull(after);
    return t -> {
      self.accept(t);
      after.accept(t);
    };
  }
}
