// Stand-in for the desugar runtime's j$.util.function.ToLongFunction; hands on to java.util.function.
package j$.util.function;

public interface ToLongFunction<T> extends java.util.function.ToLongFunction<T> {
}
