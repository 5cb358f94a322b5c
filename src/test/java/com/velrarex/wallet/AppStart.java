package com.velrarex.wallet;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockWebServer;
import stub.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts one of the app's screens in the host as Android would and shows it: the launcher by
 * default, -Dstart.activity=CLASS with -Dstart.extras="key=value;key=int:1;key=bool:true", or a link
 * (-Dstart.activity=URI) to the activity whose intent filter takes it.
 * Prints the visible text and writes -Dstart.png (default target/screen.png). Run by ./start.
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
      intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
    }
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
        intent.putExtra(key, value);
      }
    }
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // Lets the screen's requests come back: until the backend has had none for a while.
    for (long quiet = System.currentTimeMillis(), seen = -1; api != null && System.currentTimeMillis() - quiet < 800; ) {
      Thread.sleep(50);
      shadowOf(android.os.Looper.getMainLooper()).idle();
      if (api.getRequestCount() != seen) {
        seen = api.getRequestCount();
        quiet = System.currentTimeMillis();
      }
    }
    View root = screen.getWindow().getDecorView().getRootView();
    System.out.println("== " + type.getName());
    printText(root);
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

  private static void printText(View view) {
    if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printText(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
