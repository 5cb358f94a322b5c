/*
 * Tracks which shielded notes a pending dapp operation is spending and records them as temporarily
 * locked in shared storage. initCurrentUsingNote must run first to collect the notes in use.
 * setNoteTMPUnable then loads the stored locked-note list from SpShieldWallet and matches the
 * collected notes against the account's unused notes in the database. It appends each match with
 * the current time and writes the whole list back as JSON.
 */
package com.velrarex.wallet.business.tabdapp.jsbridge.dappz;

import android.content.Context;

import com.velrarex.wallet.business.shieldwallet.ShieldNotesBeanWithLockTime;
import com.velrarex.wallet.business.shieldwallet.SpShieldWallet;
import com.velrarex.wallet.db.Controller.ShieldNotesController;
import com.velrarex.wallet.db.bean.ShieldNotesBean;
import com.velrarex.wallet.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.tron.api.GrpcAPI;
import org.tron.walletserver.StringTronUtil;

public class ZtronNoteLockedManager {
    /**
     * Notes collected by initCurrentUsingNote; matching in setNoteTMPUnable depends on this being
     * filled first.
     */
    private List<GrpcAPI.DecryptNotesTRC20.NoteTx> currentUsedNote;
    private long currentUsingStartTime;
    private ArrayList<ShieldNotesBeanWithLockTime> currentUnavailableNotes;

    /**
     * Repeated calls append to the existing list rather than replacing it, and each call resets
     * the start time.
     */
    public void initCurrentUsingNote(List<GrpcAPI.DecryptNotesTRC20.NoteTx> noteUseList) {
        if (currentUsedNote == null) {
            currentUsedNote = new ArrayList<>();
        }
        if (noteUseList != null && noteUseList.size() > 0) {
            for (int i = 0; i < noteUseList.size(); i++) {
                currentUsedNote.add(noteUseList.get(i));
            }
        }
        currentUsingStartTime = System.currentTimeMillis();
    }

    /**
     * If the stored JSON is empty or parses to null, locking starts from a new list. A parse
     * exception leaves whatever list this instance already held.
     */
    public void setNoteTMPUnable(Context context, String address, String shieledContractAddress) {
        String lockNotesJson = SpShieldWallet.getLockedNotesJson();
        if (StringTronUtil.isNullOrEmpty(lockNotesJson)) {
            currentUnavailableNotes = new ArrayList<>();
        } else {
            try {
                currentUnavailableNotes = (ArrayList<ShieldNotesBeanWithLockTime>) GsonUtils.jsonToItemList(lockNotesJson, ShieldNotesBeanWithLockTime.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentUnavailableNotes == null) {
            currentUnavailableNotes = new ArrayList<>();
        }
        // Without collected notes nothing is matched and the stored list is not rewritten.
        if (currentUsedNote == null) {
            return;
        }
        List<ShieldNotesBean> notesBeanList = ShieldNotesController.getInstance(context).searchAllUnusedNotesByAddress(address, shieledContractAddress);
        for (int i = 0; i < currentUsedNote.size(); i++) {
            for (int j = 0; j < notesBeanList.size(); j++) {
                // Notes are matched by their rcm value: the protobuf bytes are hex-encoded and
                // compared with the note_rcm string stored in the database.
                if (Hex.toHexString(currentUsedNote.get(i).getNote().getRcm().toByteArray()).equals(notesBeanList.get(j).getNote_rcm())) {
                    ShieldNotesBeanWithLockTime shieldNotesBeanWithLockTime = new ShieldNotesBeanWithLockTime(notesBeanList.get(j));
                    shieldNotesBeanWithLockTime.setLockedTime(System.currentTimeMillis());
                    currentUnavailableNotes.add(shieldNotesBeanWithLockTime);
                }
            }
        }
        // The full list, old entries plus new ones, is saved back, so a note matched on several
        // calls appears once per call.
        SpShieldWallet.setLockedNotesJson(GsonUtils.toGsonString(currentUnavailableNotes));

    }

}
