/*
 * A process-wide singleton maps each tag to its subscribers' subjects; register adds a fresh
 * subject, post feeds the event to every subject under the tag, and unregister removes one.
 */
package com.velrarex.tron_base.frame.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: events are posted under a tag to everyone registered for it.
 */
public class RxBus {
  private static final RxBus INSTANCE = new RxBus();
  private final Map<String, List<Subject<Object>>> subjects = new ConcurrentHashMap<>();

  public static RxBus getInstance() {
    return INSTANCE;
  }

  public Observable<Object> register(String tag) {
    // A PublishSubject has no replay, so a subscriber sees only events posted after it registered;
    // serializing lets posts come from any thread.
    Subject<Object> subject = PublishSubject.create().toSerialized();
    subjects.computeIfAbsent(tag, k -> new CopyOnWriteArrayList<>()).add(subject);
    return subject;
  }

  public void unregister(String tag, Observable<?> observable) {
    List<Subject<Object>> list = subjects.get(tag);
    if (list != null) {
      // Matches the very subject that register returned; the tag's entry is removed once its list
      // empties.
      list.remove(observable);
      if (list.isEmpty()) {
        subjects.remove(tag);
      }
    }
  }

  public void post(String tag, Object event) {
    List<Subject<Object>> list = subjects.get(tag);
    if (list != null) {
      for (Subject<Object> subject : list) {
        subject.onNext(event);
      }
    }
  }
}
