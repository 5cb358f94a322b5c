package com.velrarex.wallet.utils;

import com.velrarex.wallet.db.Controller.AddressController;
import com.velrarex.wallet.db.bean.AddressBean;

import org.tron.common.utils.ByteArray;
import org.tron.net.WalletUtils;
import org.tron.walletserver.StringTronUtil;
import org.tron.walletserver.Wallet;

/**
 * Names an address for display: the name of the wallet that holds it, else its address book entry.
 * Reads the stores, so it is called off the main thread.
 */
public class AddressNameUtils {
    private static final AddressNameUtils INSTANCE = new AddressNameUtils();

    public static AddressNameUtils getInstance() {
        return INSTANCE;
    }

    /** The wallet's or address book's name for the address, or null when neither knows it. */
    public String getNameByAddress(String address) {
        // A wallet's own name wins over an address book entry for the same address.
        Wallet wallet = WalletUtils.getWalletForAddress(address);
        if (wallet != null) {
            return wallet.getWalletName();
        }
        // equals is exact and case-sensitive, so a hex address does not match a Base58Check entry;
        // getFormatAddress converts first.
        for (AddressBean entry : AddressController.getInstance().searchAll()) {
            if (entry.getAddress().equals(address)) {
                return entry.getName();
            }
        }
        return null;
    }

    /**
     * The address (given in Base58Check or the chain's hex form) as "name(address)" when a wallet
     * holds it, else the address; indent shortens the address.
     */
    public static String getFormatAddress(String address, boolean indent) {
        // A 42-character string starting with "41" is taken as the hex form: 21 bytes, the 0x41
        // prefix and 20 address bytes.
        if (address != null && address.length() == 42 && address.startsWith("41")) {
            address = StringTronUtil.encode58Check(ByteArray.fromHexString(address));
        }
        String name = getInstance().getNameByAddress(address);
        String shown = indent ? StringTronUtil.indentAddress(address, 6) : address;
        // A null or empty name gives the bare address; otherwise a wallet named Main gives "Main("
        // + address + ")".
        return StringTronUtil.isNullOrEmpty(name) ? shown : name + "(" + shown + ")";
    }
}
