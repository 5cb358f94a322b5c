/*
 * processData wires the device list, a receiver for discovery results and the label taps, then
 * fills the list through refresh. Tapping a device row calls choose, which opens a LedgerBleClient
 * and resets the account. Each label tap then goes through onClick, which needs that client and
 * derives a path from the current account. devices feeds the adapter, the receiver and refresh
 * alike. The receiver registered in processData is unregistered in onDestroy.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.tron_base.frame.utils.LogUtils;
import com.velrarex.wallet.R;
import com.velrarex.wallet.ledger.bleclient.LedgerBleClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.tron.common.utils.ByteArray;
import org.tron.common.utils.TransactionUtils;
import org.tron.protos.Protocol;

/**
 * Test screen for a Ledger over Bluetooth: lists the paired and found devices; a tap on one
 * connects to it, and each label runs one request against it, its answer shown as a toast.
 */
public class BtLedgerTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    RecyclerView recyclerView;
    View btnRefresh;
    TextView tvGetAddress;
    TextView tvSign;
    TextView tvSignStr;
    TextView tvInfo;
    TextView tvBond;
    TextView tvOpen;
    TextView tvChooseAddress;

    /**
     * Shared by the adapter, refresh and the discovery receiver, all of which run on the main
     * thread.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private BluetoothDevice device;
    private LedgerBleClient client;
    /**
     * Account index for LedgerBleClient.path; tv_choose_address cycles it from 0 to 4, and choose
     * resets it to 0.
     */
    private int account;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Padding is in pixels.
            row.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BluetoothDevice item = devices.get(position);
            ((TextView) holder.itemView).setText(item.getName() + "  " + item.getAddress());
            holder.itemView.setOnClickListener(v -> choose(item));
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }
    };

    private final BroadcastReceiver found = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice item = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // contains uses BluetoothDevice equality, which compares addresses, so a paired device
            // or one found twice is listed only once.
            if (item != null && !devices.contains(item)) {
                devices.add(item);
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected void setLayout() {
        setView(R.layout.ac_bt_ledger_test, 1);
        setHeaderBar("Ledger");
    }

    @Override
    protected void onLeftButtonClick() {
        finish();
    }

    @Override
    protected void processData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Discovery results arrive through this receiver; the matching unregisterReceiver is in
        // onDestroy.
        registerReceiver(found, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        btnRefresh.setOnClickListener(v -> refresh());
        for (View label : new View[]{tvGetAddress, tvSign, tvSignStr, tvInfo, tvBond, tvOpen, tvChooseAddress}) {
            label.setOnClickListener(this::onClick);
        }
        refresh();
    }

    /** The paired devices, then those a new scan finds. */
    public void refresh() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        devices.clear();
        // With no adapter, or with Bluetooth off, the list stays empty and no scan starts.
        if (bluetooth != null && bluetooth.isEnabled()) {
            devices.addAll(bluetooth.getBondedDevices());
            // Cancelling first means each refresh begins a fresh discovery, even if an earlier
            // scan is still running.
            bluetooth.cancelDiscovery();
            bluetooth.startDiscovery();
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(BluetoothDevice item) {
        device = item;
        // Replaces any earlier client; account goes back to 0, so paths start at the first
        // account.
        client = LedgerBleClient.connect(item);
        account = 0;
        Toast("connected: " + item.getAddress());
    }

    public void onClick(View view) {
        // Every request needs a chosen device first.
        if (client == null) {
            Toast("choose a device");
            return;
        }
        try {
            // Computed before the switch, so tv_choose_address builds its own path from the new
            // account instead.
            String path = LedgerBleClient.path(account);
            switch (view.getId()) {
                case R.id.tv_open:
                    client.openApp(LedgerBleClient.TRON_APP);
                    Toast(client.getAppInfo());
                    break;
                case R.id.tv_info:
                    Toast(client.getAppInfo());
                    break;
                case R.id.tv_bond:
                    // createBond reports whether pairing could begin, not whether it finished.
                    Toast("bond: " + device.createBond());
                    break;
                case R.id.tv_choose_address:
                    // Cycles 0, 1, 2, 3, 4 and back to 0, since (4 + 1) % 5 = 0.
                    account = (account + 1) % 5;
                    Toast("account " + account + ": " + client.getAddress(LedgerBleClient.path(account)));
                    break;
                case R.id.tv_get_address:
                    Toast(client.getAddress(path));
                    break;
                case R.id.tv_sign:
                    String address = client.getAddress(path);
                    // The device's own address fills both address arguments, and only the raw data
                    // bytes are sent to the device for signing.
                    Protocol.Transaction transaction = TransactionUtils.buildTransaction(0, address, address, 1, 6, null, null);
                    byte[] signature = client.signTransaction(path, transaction.getRawData().toByteArray());
                    // The returned signature is appended, and the owner that TransactionUtils
                    // reports for it can be compared with the address just read.
                    transaction = transaction.toBuilder().addSignature(ByteString.copyFrom(signature)).build();
                    Toast("signed by " + TransactionUtils.getTransactionSignatureOwner(transaction));
                    break;
                case R.id.tv_sign_str:
                    // Signs the UTF-8 bytes of a fixed text and shows the signature in hex.
                    Toast(ByteArray.toHexString(client.signPersonalMessage(path, "tronlink".getBytes(StandardCharsets.UTF_8))));
                    break;
                default:
                    break;
            }
        } catch (LedgerBleClient.LedgerException e) {
            // A device error from any request is logged and shown, and the screen stays usable.
            LogUtils.i("BtLedgerTest", e.getMessage());
            Toast(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(found);
        super.onDestroy();
    }
}
