package com.velrarex.wallet.business.reminder;

import android.app.Activity;
import android.content.Context;

/**
 * A notice the app may show when it starts: start() decides whether it is needed, show() shows it.
 */
public abstract class BaseReminder {
  /**
   * A reminder whose start() never sets a state stays UNNEEDED_SHOW and is never shown.
   */
  private ReminderState state = ReminderState.UNNEEDED_SHOW;

  /**
   * Runs each reminder's check, then shows those that need showing on the given screen.
   */
  public static void run(Activity activity, BaseReminder... reminders) {
    // Reminders run in the order given; each one's start and show happen before the next one's
    // start.
    for (BaseReminder reminder : reminders) {
      reminder.start();
      if (reminder.getState() == ReminderState.NEED_SHOW) {
        reminder.show(activity);
      }
    }
  }

  public abstract void start();

  /**
   * Does nothing by default; subclasses that set NEED_SHOW override it.
   */
  public void show(Context context) {
  }

  public abstract String getId();

  public ReminderState getState() {
    return state;
  }

  public void setState(ReminderState state) {
    this.state = state;
  }
}
