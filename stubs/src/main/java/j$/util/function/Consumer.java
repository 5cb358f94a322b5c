// Stand-in for the desugar runtime's j$.util.function.Consumer; hands on to java.util.function.
package j$.util.function;

/**
 * Extends java's Consumer, unlike the runtime's separate interface.
 */
public interface Consumer<T> extends java.util.function.Consumer<T> {
  default Consumer<T> andThen(Consumer<? super T> after) {
    return Consumer$_CC.$default$andThen(this, after);
  }
}
