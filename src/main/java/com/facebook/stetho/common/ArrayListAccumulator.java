package com.facebook.stetho.common;

import java.util.ArrayList;

/**
 * A simple {@link Accumulator} that just holds onto the stored values in a list.
 */
public final class ArrayListAccumulator<E> extends ArrayList<E> implements Accumulator<E> {
  @Override
  public void store(E value) {
    // Every stored value is appended, so the list keeps insertion order and duplicates.
    add(value);
  }
}
