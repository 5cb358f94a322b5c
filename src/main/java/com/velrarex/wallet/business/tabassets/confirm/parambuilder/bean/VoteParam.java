/*
 * Holds a vote transaction for the confirm screen, together with two maps keyed by witness address
 * (vote counts and display names) and an APR string. getDetail builds one line per vote, shows the
 * address where no name is known, and adds an APR line when one is set. writeToParcel writes the
 * maps and the APR after the parent's fields. The Parcel constructor must read them back in that
 * same order.
 */
package com.velrarex.wallet.business.tabassets.confirm.parambuilder.bean;

import android.content.Context;
import android.os.Parcel;

import com.velrarex.wallet.R;

import java.util.HashMap;
import java.util.Map;

import org.tron.protos.Protocol;

/**
 * A vote: witness address to votes, witness address to name, and the APR shown with it.
 */
public class VoteParam extends BaseParam {
    private HashMap<String, String> names;
    private HashMap<String, String> votes;
    private String apr;

    public VoteParam(String ownerAddress, Protocol.Transaction transaction, boolean hasOwnerPermission,
                     HashMap<String, String> names, HashMap<String, String> votes, String apr) {
        super(ownerAddress, transaction, hasOwnerPermission);
        this.names = names;
        this.votes = votes;
        this.apr = apr;
    }

    @SuppressWarnings("unchecked")
    protected VoteParam(Parcel in) {
        super(in);
        // readSerializable returns an Object, hence the unchecked casts; a map written as null
        // comes back as null.
        names = (HashMap<String, String>) in.readSerializable();
        votes = (HashMap<String, String>) in.readSerializable();
        apr = in.readString();
    }

    public HashMap<String, String> getVotes() {
        return votes;
    }

    @Override
    public String getDetail(Context context) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : votes.entrySet()) {
            // A null names map or a missing entry leaves name null, and the line then shows the
            // address key instead.
            String name = names == null ? null : names.get(e.getKey());
            sb.append(context.getString(R.string.confirm_vote_line, name == null ? e.getKey() : name, e.getValue()))
                    .append('\n');
        }
        // A null or empty APR adds no line at all.
        if (apr != null && !apr.isEmpty()) {
            sb.append(context.getString(R.string.confirm_vote_apr, apr));
        }
        // trim drops the newline after the last vote line when there is no APR line, and gives an
        // empty string when there are no votes and no APR.
        return sb.toString().trim();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(names);
        dest.writeSerializable(votes);
        dest.writeString(apr);
    }

    public static final Creator<VoteParam> CREATOR = new Creator<VoteParam>() {
        @Override
        public VoteParam createFromParcel(Parcel in) {
            return new VoteParam(in);
        }

        @Override
        public VoteParam[] newArray(int size) {
            return new VoteParam[size];
        }
    };
}
