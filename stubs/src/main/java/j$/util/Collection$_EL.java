// Stand-in for the desugar runtime's Collection.stream() dispatcher (j$.util.Collection$-EL); hands on to java.util.stream.
package j$.util;

import java.util.Collection;
import java.util.stream.Stream;

public final class Collection$_EL {
  private Collection$_EL() {
  }

  public static <T> Stream<T> stream(Collection<T> collection) {
    return collection.stream();
  }
}
