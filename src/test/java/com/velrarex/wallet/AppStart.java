package com.velrarex.wallet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one of the app's screens in the host as Android would and shows it: the launcher by
 * default, -Dstart.activity=CLASS with -Dstart.extras="key=value;key=int:1;key=bool:true", or a link
 * (-Dstart.activity=URI) to the activity whose intent filter takes it; then the steps of
 * -Dstart.taps="TEXT;LABEL=VALUE;@CLASS" (tap, type, open a screen), following the screens they start.
 * Prints the visible text of the screen on top and writes -Dstart.png (default target/screen.png). Run by ./start.
 * With -Dstub.api=FILE the backend stand-in answers from FILE on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    MockWebServer api = System.getProperty("stub.api", "").isEmpty() ? null : ApiServer.start();
    Intent intent;
    String activity = System.getProperty("start.activity", "");
    if (activity.isEmpty()) {
      intent = RuntimeEnvironment.getApplication().getPackageManager()
          .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    } else if (activity.contains("://")) {
      intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(activity));
      android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
          .resolveActivity(intent, 0).activityInfo;
      intent.setComponent(new ComponentName(info.packageName, info.name));
    } else {
      // The value must be a fully qualified class name, because Class.forName loads it below.
      intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
    }
    // Entries without "=" are skipped, which also drops the single empty entry that an unset
    // property gives. Only the first "=" splits key from value, so "n=int:3;name=a=b;on=bool:true"
    // gives Integer 3, the String "a=b" and Boolean true.
    for (String extra : System.getProperty("start.extras", "").split(";")) {
      if (!extra.contains("=")) {
        continue;
      }
      String key = extra.substring(0, extra.indexOf('='));
      String value = extra.substring(extra.indexOf('=') + 1);
      if (value.startsWith("int:")) {
        intent.putExtra(key, Integer.parseInt(value.substring(4)));
      } else if (value.startsWith("long:")) {
        intent.putExtra(key, Long.parseLong(value.substring(5)));
      } else if (value.startsWith("bool:")) {
        intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
      } else {
        // An unknown prefix stays part of the string: "x=float:1" puts the String "float:1".
        intent.putExtra(key, value);
      }
    }
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    // setup() drives the activity through create, start and resume, so its views exist before the
    // first settle.
    stack.add(Robolectric.buildActivity(type, intent).setup());
    // Holds one request code for each pushed activity above the first, so its size stays one less
    // than the stack's; pushes and pops below keep the two lists in step.
    List<Integer> requestCodes = new ArrayList<>();
    settle(api);
    // Steps, as a user would take them: tap the view showing a text, type into the field showing
    // or after a text, or open a screen; each started screen is followed and each finished one left.
    for (String step : System.getProperty("start.taps", "").split(";")) {
      if (step.isEmpty()) {
        continue;
      }
      // Rebuilt for every step from the window currently on top (a showing dialog or the top
      // activity), in parent-before-child order.
      List<View> shown = new ArrayList<>();
      collect(top(stack), shown);
      // "@CLASS" starts the activity through the application context, which requires
      // FLAG_ACTIVITY_NEW_TASK.
      if (step.startsWith("@")) {
        RuntimeEnvironment.getApplication().startActivity(new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), step.substring(1))));
      } else if (step.contains("=")) {
        // "LABEL=VALUE" types into the first EditText at or after the first view whose text or
        // hint equals LABEL, so the label can be the field's own hint or a text shown before it.
        // An unknown label gives -1 and the step does nothing.
        int at = indexOfText(shown, step.substring(0, step.indexOf('=')));
        for (int i = at; at >= 0 && i < shown.size(); i++) {
          if (shown.get(i) instanceof EditText) {
            ((EditText) shown.get(i)).setText(step.substring(step.indexOf('=') + 1));
            break;
          }
        }
      } else {
        // A tap goes to the nearest clickable view at or above the first TextView whose text
        // equals the step; once target is set, later matching views are passed over.
        View target = null;
        for (View view : shown) {
          boolean showsStep = view instanceof TextView && ((TextView) view).getText().toString().equals(step);
          for (View v = view; showsStep && target == null && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            target = v.isClickable() ? v : null;
          }
        }
        if (target == null) {
          throw new AssertionError("no view shows " + step);
        }
        target.performClick();
      }
      settle(api);
      // Pushes each activity the top one started, pausing the one below, and re-reads the new top
      // so chains of started screens are followed.
      for (ShadowActivity.IntentForResult next; (next = shadowOf(stack.get(stack.size() - 1).get())
          .getNextStartedActivityForResult()) != null; settle(api)) {
        stack.get(stack.size() - 1).pause();
        requestCodes.add(next.requestCode);
        stack.add(Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
            .asSubclass(Activity.class), next.intent).setup());
      }
      // The bottom activity is never popped. A non-negative request code gets its result delivered
      // to the activity below; a negative one gets none. The uncovered activity is then resumed.
      while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
        ShadowActivity done = shadowOf(stack.remove(stack.size() - 1).get());
        int requestCode = requestCodes.remove(requestCodes.size() - 1);
        if (requestCode >= 0) {
          shadowOf(stack.get(stack.size() - 1).get()).callOnActivityResult(requestCode, done.getResultCode(), done.getResultIntent());
        }
        stack.get(stack.size() - 1).resume();
        settle(api);
      }
      System.out.println("== " + step + " -> " + stack.get(stack.size() - 1).get().getClass().getName());
    }
    View root = top(stack);
    System.out.println("== " + stack.get(stack.size() - 1).get().getClass().getName());
    printText(root);
    // The bitmap takes the root's laid-out size; a root with width or height 0 makes createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String png = System.getProperty("start.png", "target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + png);
    if (api != null) {
      api.shutdown();
    }
  }

  /** Runs the main looper until the backend has had no request for a while. */
  private static void settle(MockWebServer api) throws InterruptedException {
    // The first idle always runs; without a server, that is all.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // seen starts at -1, so the first check always restarts the quiet timer. The loop returns once
    // 800 ms pass with no new request: requests at 0 and 300 ms end it near 1,100 ms, and steady
    // traffic keeps it running.
    for (long quiet = System.currentTimeMillis(), seen = -1; api != null && System.currentTimeMillis() - quiet < 800; ) {
      Thread.sleep(50);
      shadowOf(android.os.Looper.getMainLooper()).idle();
      if (api.getRequestCount() != seen) {
        seen = api.getRequestCount();
        quiet = System.currentTimeMillis();
      }
    }
  }

  /** The window on top: the latest dialog still shown, else the top screen. */
  private static View top(List<ActivityController<? extends Activity>> stack) {
    // The latest dialog may already be dismissed, so isShowing decides between it and the top
    // activity.
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    return (dialog != null && dialog.isShowing() ? dialog.getWindow() : stack.get(stack.size() - 1).get().getWindow())
        .getDecorView().getRootView();
  }

  /**
   * Returns the index in the collected order of the first TextView whose text or hint equals text,
   * or -1.
   */
  private static int indexOfText(List<View> shown, String text) {
    for (int i = 0; i < shown.size(); i++) {
      if (shown.get(i) instanceof TextView && (((TextView) shown.get(i)).getText().toString().equals(text)
          || text.equals(String.valueOf(((TextView) shown.get(i)).getHint())))) {
        return i;
      }
    }
    return -1;
  }

  private static void collect(View view, List<View> shown) {
    // Prunes hidden subtrees and views with no on-screen area, so steps and printed text only
    // reach what the screen shows.
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    shown.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), shown);
      }
    }
  }

  /**
   * Prints each non-empty text in depth-first order; EditTexts are TextViews, so typed values
   * appear too.
   */
  private static void printText(View view) {
    List<View> shown = new ArrayList<>();
    collect(view, shown);
    for (View v : shown) {
      if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
        System.out.println(((TextView) v).getText());
      }
    }
  }
}
