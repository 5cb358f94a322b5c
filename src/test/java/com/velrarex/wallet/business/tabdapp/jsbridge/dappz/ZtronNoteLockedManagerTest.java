/*
 * Checks that locking the notes in use appends, to the locked-notes JSON kept by SpShieldWallet,
 * only the stored notes whose rcm matches a note in use and whose shield address is the one passed
 * in, each stamped with the current time, while keeping entries locked earlier. The test seeds the
 * database through ShieldNotesController and the JSON through SpShieldWallet. It then calls
 * initCurrentUsingNote before setNoteTMPUnable and reads the JSON back with GsonUtils.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.velrarex.wallet.business.shieldwallet.ShieldNotesBeanWithLockTime;
import com.velrarex.wallet.business.shieldwallet.SpShieldWallet;
import com.velrarex.wallet.db.Controller.ShieldNotesController;
import com.velrarex.wallet.db.bean.ShieldNotesBean;
import com.velrarex.wallet.utils.GsonUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tron.api.GrpcAPI;

import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.T1;
import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.T2;
import static com.velrarex.wallet.business.tabdapp.jsbridge.dappz.ZTronCheckTest.Z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZtronNoteLockedManagerTest {

  @Test
  public void lockingStoresTheUsedNotesWithTheirTimeAndKeepsThoseLockedBefore() {
    Context context = RuntimeEnvironment.getApplication();
    // Three rows are stored. Only T2/0a0b should lock: T2/0c0d is not in use, and T1/0a0b has the
    // same rcm under another shield address, so a correct lock adds exactly one entry.
    ShieldNotesController.getInstance(context).insertMultiObject(Arrays.asList(
        note(T2, "0a0b"), note(T2, "0c0d"), note(T1, "0a0b")), false);
    // An earlier lock with time 1 must come back unchanged and in first place, which shows new
    // entries are appended rather than replacing the list.
    ShieldNotesBeanWithLockTime before = new ShieldNotesBeanWithLockTime(note(T2, "0e0f"));
    before.setLockedTime(1);
    SpShieldWallet.setLockedNotesJson(GsonUtils.toGsonString(Collections.singletonList(before)));
    // Taken before the call, this is a lower bound for the time the manager stamps on the new
    // entry.
    long start = System.currentTimeMillis();

    ZtronNoteLockedManager manager = new ZtronNoteLockedManager();
    // The in-use note carries only its rcm, as the bytes of hex "0a0b". The test expects these to
    // match the stored note_rcm string "0a0b".
    manager.initCurrentUsingNote(Collections.singletonList(GrpcAPI.DecryptNotesTRC20.NoteTx
        .newBuilder().setNote(GrpcAPI.Note.newBuilder().setRcm(ByteString.copyFrom(Hex.decode("0a0b"))))
        .build()));
    // Called after initCurrentUsingNote, which gives the manager the notes in use; Z and T2 pick
    // the wallet and the shield address to lock under.
    manager.setNoteTMPUnable(context, Z, T2);

    List<ShieldNotesBeanWithLockTime> locked = GsonUtils.jsonToItemList(
        SpShieldWallet.getLockedNotesJson(), ShieldNotesBeanWithLockTime.class);
    assertEquals(2, locked.size());
    assertEquals("0e0f", locked.get(0).getNote_rcm());
    assertEquals(1, locked.get(0).getLockedTime());
    assertEquals("0a0b", locked.get(1).getNote_rcm());
    assertEquals(T2, locked.get(1).getShield_address());
    assertTrue(locked.get(1).getLockedTime() >= start);
  }

  /**
   * Every bean shares owner Z, so only the shield address and rcm tell them apart.
   */
  private static ShieldNotesBean note(String shieldAddress, String rcm) {
    ShieldNotesBean bean = new ShieldNotesBean();
    bean.setAddress(Z);
    bean.setShield_address(shieldAddress);
    bean.setNote_rcm(rcm);
    return bean;
  }
}
