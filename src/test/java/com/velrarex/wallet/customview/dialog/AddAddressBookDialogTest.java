/*
 * Checks the add-address-book dialog's OK button. With no name it shows an error line and does not
 * call the callback. With a name it passes the trimmed name to the callback and closes.
 */
package com.velrarex.wallet.customview.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.velrarex.wallet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AddAddressBookDialogTest {

  @Test
  public void emptyNameShowsTheErrorLineAndANameIsHandedOn() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A one-element array lets the lambda record the name it receives.
    String[] added = {null};
    AddAddressBookDialog dialog = new AddAddressBookDialog(activity, name -> added[0] = name);
    dialog.show();

    // OK with the name field untouched must show tv_error with the empty-name message and leave
    // added[0] null.
    dialog.tvOk.performClick();
    TextView error = dialog.findViewById(R.id.tv_error);
    assertEquals(View.VISIBLE, error.getVisibility());
    assertEquals(activity.getString(R.string.add_address_book_empty), error.getText().toString());
    assertNull(added[0]);

    // Surrounding spaces are dropped before the name is handed on, and the dialog is then no
    // longer showing.
    dialog.etAddressName.setText(" savings ");
    dialog.tvOk.performClick();
    assertEquals("savings", added[0]);
    assertFalse(dialog.isShowing());
  }
}
