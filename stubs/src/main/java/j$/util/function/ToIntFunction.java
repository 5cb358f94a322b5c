// Stand-in for the desugar runtime's j$.util.function.ToIntFunction; hands on to java.util.function.
package j$.util.function;

public interface ToIntFunction<T> extends java.util.function.ToIntFunction<T> {
}
