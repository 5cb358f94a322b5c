// Stand-in for the desugar runtime's j$.util.function.Predicate; hands on to java.util.function.
package j$.util.function;

public interface Predicate<T> extends java.util.function.Predicate<T> {
  default Predicate<T> and(Predicate<? super T> other) {
    return Predicate$_CC.$default$and(this, other);
  }

  @Override
  default Predicate<T> negate() {
    return Predicate$_CC.$default$negate(this);
  }

  default Predicate<T> or(Predicate<? super T> other) {
    return Predicate$_CC.$default$or(this, other);
  }
}
