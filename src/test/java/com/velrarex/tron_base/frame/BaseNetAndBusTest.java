/*
 * Robolectric tests of the base layer's tag bus and observer. One checks that RxManager delivers
 * by tag and that clear stops delivery; the other checks that IObserver passes its tag to each
 * ICallback method.
 */
package com.velrarex.tron_base.frame;

import com.velrarex.tron_base.frame.net.ICallback;
import com.velrarex.tron_base.frame.net.IObserver;
import com.velrarex.tron_base.frame.utils.RxManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseNetAndBusTest {

  @Test
  public void rxManagerDeliversPostsByTagUntilCleared() {
    List<Object> got = new ArrayList<>();
    RxManager listener = new RxManager();
    RxManager sender = new RxManager();
    listener.on("dapplist_to_webview", got::add);

    sender.post("dapplist_to_webview", 7);
    sender.post("other_tag", 8);
    // Idling the main looper lets the posted events reach the listener before clear is called.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    listener.clear();
    sender.post("dapplist_to_webview", 9);
    shadowOf(android.os.Looper.getMainLooper()).idle();

    // Only 7 arrives: 8 carries another tag, and 9 is posted after the listener cleared its
    // subscriptions.
    assertEquals(List.of(7), got);
  }

  @Test
  public void iObserverRoutesResultsAndErrorsWithItsTag() {
    List<String> calls = new ArrayList<>();
    ICallback<String> callback = new ICallback<String>() {
      @Override
      public void onResponse(String tag, String data) {
        calls.add("ok " + tag + " " + data);
      }

      @Override
      public void onFailure(String tag, String message) {
        calls.add("fail " + tag + " " + message);
      }

      @Override
      public void onSubscribe(Disposable d) {
        calls.add("sub");
      }
    };

    Observable.just("a").subscribe(new IObserver<>(callback, "getDapp"));
    Observable.<String>error(new RuntimeException("down")).subscribe(new IObserver<>(callback, "getList"));

    // Each subscription first reports onSubscribe, then either onResponse with the data or
    // onFailure with the exception's message, both carrying the observer's tag.
    assertEquals(List.of("sub", "ok getDapp a", "sub", "fail getList down"), calls);
  }
}
