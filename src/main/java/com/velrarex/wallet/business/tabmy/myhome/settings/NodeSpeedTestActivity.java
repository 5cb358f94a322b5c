/*
 * processData shows the current chain and loads the node list of the chosen kind. loadNodes starts
 * one background measure per node, and each result is stored in times on the UI thread and
 * triggers a redraw. The adapter reads nodes, times and current, which makes those three the
 * shared state. A tap on a row calls pick, which writes that node into the stored chain. solidity
 * chooses which list and which chain slot every step uses.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.bean.ChainBean;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tron.net.SpAPI;

/**
 * Lists the stored full (or, after a tap on the solidity node, solidity) nodes with the time each
 * takes to accept a connection, lets the user pick one as the current node and add a new one.
 */
public class NodeSpeedTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  /**
   * The connect timeout for each node, so a silent node shows as unreachable after about three
   * seconds.
   */
  static final int TIMEOUT_MS = 3000;

  @BindView(R.id.tv_full_node)
  TextView tvFullNode;
  @BindView(R.id.tv_solidity_node)
  TextView tvSolidityNode;
  @BindView(R.id.rc_list)
  RecyclerView rcList;
  @BindView(R.id.btn_add_node)
  Button btnAddNode;
  @BindView(R.id.tv_chain_id)
  TextView tvChainId;

  private boolean solidity;
  private String current;
  private List<String> nodes = new ArrayList<>();
  /** Measured connect time in ms per node, -1 when it could not be reached; absent while measuring. */
  private final Map<String, Long> times = new HashMap<>();
  private final NodeAdapter adapter = new NodeAdapter();

  @Override
  protected void setLayout() {
    setView(R.layout.ac_node_speed_test, 1);
    setHeaderBar(getString(R.string.node_speed_test));
  }

  @Override
  protected void processData() {
    rcList.setLayoutManager(new LinearLayoutManager(this));
    rcList.setAdapter(adapter);
    showCurrent();
    loadNodes();
  }

  private void showCurrent() {
    ChainBean chain = SpAPI.THIS.getCurrentChain();
    tvFullNode.setText(chain.fullNode);
    tvSolidityNode.setText(chain.solidityNode);
    tvFullNode.setSelected(!solidity);
    tvSolidityNode.setSelected(solidity);
    // current follows solidity, and the adapter compares each row with it to mark the selection.
    current = solidity ? chain.solidityNode : chain.fullNode;
    // The chain id row appears only for chains that are not the main one.
    tvChainId.setVisibility(chain.isMainChain ? View.GONE : View.VISIBLE);
    tvChainId.setText(getString(R.string.node_chain_id, chain.chainId));
  }

  private void loadNodes() {
    nodes = SpAPI.THIS.getNodeList(solidity);
    // Clearing first makes every row show the testing text until its own result arrives.
    times.clear();
    adapter.notifyDataSetChanged();
    for (String node : nodes) {
      measure(node);
    }
  }

  private void measure(String node) {
    runOnBackgroundThread(() -> {
      // Runs off the UI thread, since connect can block for up to TIMEOUT_MS.
      long time = connectTime(node);
      runOnUIThread(() -> {
        // times and the adapter are only changed on the UI thread.
        times.put(node, time);
        adapter.notifyDataSetChanged();
      });
    });
  }

  /** Milliseconds to open a TCP connection to "host:port", or -1 when it fails or times out. */
  static long connectTime(String node) {
    // Splits at the last colon, so "host:8090" gives host "host" and port 8090. With no colon the
    // index is -1, substring throws and the method returns -1.
    int colon = node.lastIndexOf(':');
    try (Socket socket = new Socket()) {
      // Timing starts after the socket is created, so only the connect is measured. The division
      // truncates, so 42_700_000 ns returns 42 ms.
      long start = System.nanoTime();
      socket.connect(new InetSocketAddress(node.substring(0, colon),
          Integer.parseInt(node.substring(colon + 1))), TIMEOUT_MS);
      return (System.nanoTime() - start) / 1_000_000;
    } catch (Exception e) {
      // Parse errors, an out-of-range port and timeouts all end here as -1.
      return -1;
    }
  }

  private void pick(String node) {
    ChainBean chain = SpAPI.THIS.getCurrentChain();
    if (solidity) {
      chain.solidityNode = node;
    } else {
      chain.fullNode = node;
    }
    // Saved before showCurrent, which reads the chain back to refresh current.
    SpAPI.THIS.setCurrentChain(chain);
    showCurrent();
    adapter.notifyDataSetChanged();
  }

  private void addNode() {
    EditText input = new EditText(this);
    input.setHint(R.string.node_add_hint);
    new AlertDialog.Builder(this)
        .setTitle(solidity ? R.string.node_add_solidity : R.string.node_add_full)
        .setView(input)
        .setNegativeButton(android.R.string.cancel, null)
        .setPositiveButton(android.R.string.ok, (d, w) -> {
          String node = input.getText().toString().trim();
          // Accepts a host without colons or spaces and a port of 1 to 5 digits: "node:8090"
          // passes, while "a:b:1" and "node:123456" fail. A port such as 99999 passes here and is
          // later measured as -1. A node that is already listed is refused.
          if (!node.matches("[^:\\s]+:\\d{1,5}") || nodes.contains(node)) {
            Toast(getString(R.string.node_invalid));
            return;
          }
          // The node is stored first, then added to the shown list and measured on its own, so the
          // existing times stay.
          SpAPI.THIS.addNode(solidity, node);
          nodes.add(node);
          adapter.notifyDataSetChanged();
          measure(node);
        })
        .show();
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.btn_add_node) {
      addNode();
    } else {
      // Any tap other than the add button picks the list: the solidity text selects solidity
      // nodes, and anything else selects full nodes.
      solidity = id == R.id.tv_solidity_node;
      showCurrent();
      loadNodes();
    }
  }

  @Override
  protected void onLeftButtonClick() {
    finish();
  }

  private class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_node, parent, false)) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      String node = nodes.get(position);
      Long time = times.get(node);
      ((TextView) holder.itemView.findViewById(R.id.tv_node)).setText(node);
      ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(time == null
          ? getString(R.string.node_testing) : time < 0 ? getString(R.string.node_unreachable)
          : getString(R.string.node_ms, time));
      holder.itemView.setSelected(node.equals(current));
      holder.itemView.setOnClickListener(v -> pick(node));
    }

    @Override
    public int getItemCount() {
      return nodes.size();
    }
  }
}
