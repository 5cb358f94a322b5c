/*
 * Shows one payload of a multi-sign request as a numbered step and signs it once the user enters
 * the password of the wallet holding the request's address. getInstance packs index, total, type,
 * address and hex into the fragment arguments, and both onViewCreated and sign read them back. On
 * success the signed hex goes with the page index to the hosting SignTransactionNewActivity's
 * onSigned, so the fragment must live in that activity. A missing wallet or wrong password only
 * shows a toast and leaves the page where it is.
 */
package com.velrarex.wallet.business.tabassets.confirm.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

import org.bouncycastle.util.encoders.Hex;
import org.tron.common.crypto.ECKey;
import org.tron.common.utils.TransactionUtils;
import org.tron.net.WalletUtils;
import org.tron.protos.Protocol;
import org.tron.walletserver.Wallet;

/**
 * One signature of a multi-sign request: shows the payload and signs it with the address's wallet
 * once its password is given. Type 99 payloads are transactions; type 98 a message.
 */
public class SignContentFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
    /**
     * Only this value is signed as a message; every other type is parsed as a serialized
     * transaction.
     */
    static final int TYPE_MESSAGE = 98;
    private static final String INDEX = "index";
    private static final String SIZE = "size";
    private static final String TYPE = "type";
    private static final String ADDRESS = "address";
    private static final String HEX = "hex";
    /**
     * Assigned in onViewCreated; sign runs only from the button set up there, so the field is set
     * by then.
     */
    private EditText etPassword;

    public static SignContentFragment getInstance(int index, int size, int type, String address, String hex) {
        SignContentFragment fragment = new SignContentFragment();
        Bundle args = new Bundle();
        args.putInt(INDEX, index);
        args.putInt(SIZE, size);
        args.putInt(TYPE, type);
        args.putString(ADDRESS, address);
        args.putString(HEX, hex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fg_sign_content;
    }

    @Override
    protected void processData() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Steps show one-based, so index 0 of 3 reads as step 1 of 3.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_step)).setText(
                getString(R.string.sign_step, args.getInt(INDEX) + 1, args.getInt(SIZE)));
        ((TextView) view.findViewById(R.id.tv_content)).setText(args.getString(HEX));
        etPassword = view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_sign).setOnClickListener(v -> sign());
    }

    private void sign() {
        Bundle args = getArguments();
        String password = etPassword.getText().toString();
        // The wallet is found by the request's address, then reopened by its name with the typed
        // password to get a signer that holds the key.
        Wallet wallet = WalletUtils.getWalletForAddress(args.getString(ADDRESS));
        Wallet signer = null;
        try {
            // Any exception while opening counts as a failed password: signer stays null and the
            // check below shows the error.
            signer = wallet == null ? null : WalletUtils.getWallet(wallet.getWalletName(), password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A signer without an ECKey is rejected the same way as a missing one, before any signing
        // is attempted.
        if (signer == null || signer.getECKey() == null) {
            toast(getString(R.string.confirm_password_error));
            return;
        }
        try {
            // Failures while signing, such as a payload that does not parse, are shown as a toast
            // and the page stays on this step.
            String signed = sign(args.getInt(TYPE), args.getString(HEX), signer.getECKey());
            ((SignTransactionNewActivity) getActivity()).onSigned(args.getInt(INDEX), signed);
        } catch (Exception e) {
            toast(e.getMessage());
        }
    }

    /**
     * Static and uses no fragment state. Returns lowercase hex of either a message signature or
     * the whole signed transaction.
     */
    static String sign(int type, String payload, ECKey key) throws Exception {
        if (type == TYPE_MESSAGE) {
            // The message payload is treated as text: its UTF-8 bytes are hashed with SHA-256, and
            // that hash is what gets signed.
            return Hex.toHexString(key.sign(org.tron.common.crypto.Hash.sha256(payload.getBytes("UTF-8"))));
        }
        // Otherwise the payload is hex of a serialized Transaction; the signed transaction is
        // serialized and hex-encoded again.
        Protocol.Transaction transaction = Protocol.Transaction.parseFrom(Hex.decode(payload));
        return Hex.toHexString(TransactionUtils.sign(transaction, key).toByteArray());
    }
}
