package com.velrarex.wallet.business.reminder;

/**
 * Where a reminder stands: to be shown, not needed, or already shown.
 */
public enum ReminderState {
  /**
   * run() shows only NEED_SHOW. RootCheckerReminder sets HAS_SHOW once its dialog closes.
   */
  NEED_SHOW, UNNEEDED_SHOW, HAS_SHOW
}
