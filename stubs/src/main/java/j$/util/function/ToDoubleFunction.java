// Stand-in for the desugar runtime's j$.util.function.ToDoubleFunction; hands on to java.util.function.
package j$.util.function;

public interface ToDoubleFunction<T> extends java.util.function.ToDoubleFunction<T> {
}
