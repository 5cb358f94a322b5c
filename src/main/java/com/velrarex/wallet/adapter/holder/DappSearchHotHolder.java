/*
 * Fills two tag groups from word lists: bindView runs fill once for hot words and once for
 * history, and each tag's click looks up the matching listener when tapped. onDestory drops the
 * listeners and the tag views.
 */
package com.velrarex.wallet.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrarex.wallet.R;

import java.util.List;

/**
 * The search screen's panel before a search: the hot words and the user's past searches as tags;
 * a tapped tag goes to its listener. A group with no words is hidden.
 */
public class DappSearchHotHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final ViewGroup hotTags;
    private final ViewGroup historyTags;
    private IOnTagClickListener onHotTagClickListener;
    private IOnTagClickListener onHistoryTagClickListener;

    public DappSearchHotHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        hotTags = itemView.findViewById(R.id.ll_hot_tags);
        historyTags = itemView.findViewById(R.id.ll_history_tags);
    }

    public void setOnHotTagClickListener(IOnTagClickListener listener) {
        this.onHotTagClickListener = listener;
    }

    public void setOnHistoryTagClickListener(IOnTagClickListener listener) {
        this.onHistoryTagClickListener = listener;
    }

    public void bindView(List<String> hot, List<String> history) {
        // ll_hot and ll_history are the whole groups, hidden when empty; the tag rows live inside
        // them.
        fill(itemView.findViewById(R.id.ll_hot), hotTags, hot, true);
        fill(itemView.findViewById(R.id.ll_history), historyTags, history, false);
    }

    private void fill(View group, ViewGroup tags, List<String> words, boolean hot) {
        // Clearing first keeps a rebind from stacking a second set of tags.
        tags.removeAllViews();
        // Null and empty both hide the group; only null needs the early return, since an empty
        // list simply adds nothing.
        group.setVisibility(words == null || words.isEmpty() ? View.GONE : View.VISIBLE);
        if (words == null) {
            return;
        }
        for (int i = 0; i < words.size(); i++) {
            TextView tag = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dapp_search_tag, tags, false);
            tag.setText(words.get(i));
            // A per-iteration copy, since the lambda needs an effectively final index.
            int position = i;
            tag.setOnClickListener(v -> {
                // Looked up on each tap, so listeners set after bindView apply and onDestory's
                // nulling stops the clicks.
                IOnTagClickListener listener = hot ? onHotTagClickListener : onHistoryTagClickListener;
                if (listener != null) {
                    listener.onTagClick(position, words.get(position));
                }
            });
            tags.addView(tag);
        }
    }

    /** Lets go of the listeners and the tags. */
    public void onDestory() {
        onHotTagClickListener = null;
        onHistoryTagClickListener = null;
        hotTags.removeAllViews();
        historyTags.removeAllViews();
    }

    public interface IOnTagClickListener {
        void onTagClick(int position, String tag);
    }
}
