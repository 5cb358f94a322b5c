// Stand-in for the desugar runtime's j$.util.function.Function; hands on to java.util.function.
package j$.util.function;

/**
 * Extends java's Function, unlike the runtime's separate interface.
 */
public interface Function<T, R> extends java.util.function.Function<T, R> {
}
