/*
 * Checks NoteDetailAdapter inside a RecyclerView laid out at a fixed size: a header row carrying
 * the given balance text, then one row per note with its scaled value and a shortened commitment
 * that can be copied. The show() helper here is also used by TransferSelectTokenAdapterTest.
 */
package com.velrarex.wallet.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;
import com.velrarex.wallet.db.bean.ShieldTokenNoteTxBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NoteDetailAdapterTest {

  /** Lays the adapter out in a plain list of Android's, as a screen would. */
  static RecyclerView show(RecyclerView.Adapter<?> adapter) {
    // The explicit measure and layout at 480×2000 px bind and attach rows synchronously, so
    // getChildAt returns them without running the looper; 2000 px is tall enough for every row
    // these tests create.
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);
    activity.setContentView(list);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    return list;
  }

  @Test
  public void showsBalanceAndScaledNoteAndCopiesItsCommitment() throws Exception {
    ShieldTokenNoteTxBean note = new ShieldTokenNoteTxBean();
    note.value = "1500000";
    note.txid = new byte[] {1, 2, 3};
    note.rcm = new byte[] {(byte) 0xab};
    RecyclerView list = show(new NoteDetailAdapter(null, null, Arrays.asList(note), "1.5 TRZ"));

    // Two children: the header plus the single note.
    assertEquals(2, list.getChildCount());
    assertEquals("1.5 TRZ", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText());
    View row = list.getChildAt(1);
    // The note's value "1500000" is shown with six decimals as "1.500000".
    assertEquals("1.500000", ((TextView) row.findViewById(R.id.denomination_value)).getText());

    // Expected commitment: SHA-256 of the UTF-8 text "010203ab" (the hex of txid bytes 01 02 03
    // followed by rcm byte ab), written as 64 zero-padded hex digits, of which the first 15 are
    // kept.
    byte[] digest = MessageDigest.getInstance("SHA-256").digest("010203ab".getBytes(StandardCharsets.UTF_8));
    String commitment = String.format("%064x", new BigInteger(1, digest)).substring(0, 15);
    assertEquals(commitment, ((TextView) row.findViewById(R.id.commitment_value)).getText());
    // A tap on the copy icon must put that same text on the clipboard and show the already_copy
    // toast.
    row.findViewById(R.id.iv_copy).performClick();
    ClipboardManager clipboard = (ClipboardManager) list.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(commitment, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals(list.getContext().getString(R.string.already_copy), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void emptyListStillShowsTheHeaderAndNoListShowsNothing() {
    // An empty list still counts the header row, while a null list counts nothing at all.
    assertEquals(1, new NoteDetailAdapter(null, null, Arrays.asList(), "0").getItemCount());
    assertEquals(0, new NoteDetailAdapter(null, null, null, "0").getItemCount());
  }
}
