/*
 * Turns a TokenBean into a display model holding a name, either a logo resource id or a logo URI,
 * an identifier label, the balance text and an official flag. fromTokenBean picks the icon and
 * name by token type, with fixed TRX and TRZ entries, and falls back to a default icon when
 * nothing was chosen. It then builds the label from the token id or a masked contract address.
 * equals and hashCode compare only icon, name and label, so beans that differ in balance or
 * official flag count as the same token.
 */
package com.velrarex.wallet.bean.token;

import android.text.TextUtils;

import com.velrarex.wallet.R;
import com.velrarex.wallet.business.shieldwallet.ShieldBlcokManager;
import com.velrarex.wallet.business.tabassets.addassets2.AssetsConfig;

import java.util.Objects;

import org.tron.walletserver.StringTronUtil;

public class TransferSelectTokenBean {
    /**
     * Sentinel for "no drawable chosen"; fromTokenBean checks it before applying the default icon.
     */
    private static final int NO_ICON_RESOURCE = -1;
    private static final String TRZ_NAME = "TRZ";
    private static final String TRX_NAME = "TRX";
    private String balanceStr;
    private String contractAddress;
    private String idx;
    private boolean isOfficial;
    private String logoUri;
    private int logoResource = NO_ICON_RESOURCE;
    private String name;

    public String getBalanceStr() {
        return this.balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public boolean isOfficial() {
        return this.isOfficial;
    }

    public void setOfficial(boolean official) {
        this.isOfficial = official;
    }

    public static TransferSelectTokenBean fromTokenBean(TokenBean tokenBean) {
        TransferSelectTokenBean selectTokenBean = new TransferSelectTokenBean();
        // The display name prefers the short name, then the full name, then an empty string. For
        // example, an empty short name with name "Foo" gives "Foo".
        String name = TextUtils.isEmpty(tokenBean.getShortName()) ? TextUtils.isEmpty(tokenBean.getName()) ? "" : tokenBean.getName() : tokenBean.getShortName();
        // Type 0 always gets the fixed TRX icon and name, ignoring the token's own name and logo.
        if (tokenBean.type == 0) {
            selectTokenBean.setLogoResource(R.mipmap.trx);
            selectTokenBean.setName(TRX_NAME);
        } else if (tokenBean.type == 3) {
            if (TextUtils.isEmpty(tokenBean.logoUrl)) {
                selectTokenBean.setLogoResource(R.mipmap.ic_token_default);
            } else {
                selectTokenBean.setLogoUri(tokenBean.logoUrl);
            }
            selectTokenBean.setName(name);
        } else if (tokenBean.id == null || !tokenBean.id.equals(ShieldBlcokManager.newInstance().getTokenId() + "")) {
            if (TextUtils.isEmpty(tokenBean.logoUrl)) {
                selectTokenBean.setLogoResource(AssetsConfig.getTokenDefaultLogoIconId(tokenBean));
                selectTokenBean.setName(name);
            } else {
                selectTokenBean.setLogoUri(tokenBean.logoUrl);
                selectTokenBean.setName(name);
            }
        } else {
            selectTokenBean.setLogoResource(R.mipmap.ic_trz);
            selectTokenBean.setName(TRZ_NAME);
        }
        // Final guard: if no branch set a URI or a resource, for instance when the default-logo
        // lookup yields -1, the generic default icon is used.
        if (TextUtils.isEmpty(selectTokenBean.getLogoUri()) && selectTokenBean.getLogoResource() == NO_ICON_RESOURCE) {
            selectTokenBean.setLogoResource(R.mipmap.ic_token_default);
        }
        // A non-empty id takes priority over the contract address, so id 123 gives the label
        // "ID:123".
        if (!TextUtils.isEmpty(tokenBean.getId())) {
            selectTokenBean.setIdx(String.format("ID:%s", tokenBean.getId()));
        } else {
            String address = tokenBean.getContractAddress();
            if (!TextUtils.isEmpty(address)) {
                // The address is shortened through StringTronUtil with bounds 5 and length minus
                // 5, filled with '*'. The full address is stored in contractAddress only on this
                // path.
                selectTokenBean.setIdx(StringTronUtil.replaceBySymbolChars(address, 5, address.length() - 5, '*', 3));
                selectTokenBean.setContractAddress(address);
            } else {
                // With neither id nor address the label is empty rather than null.
                selectTokenBean.setIdx("");
            }
        }
        boolean official = true;
        // Only the exact value 1 counts as official; 0, 2 or any other value gives false.
        if (tokenBean.getIsOfficial() != 1) {
            official = false;
        }
        selectTokenBean.setOfficial(official);
        selectTokenBean.setBalanceStr(tokenBean.getBalanceStr());
        return selectTokenBean;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TransferSelectTokenBean that = (TransferSelectTokenBean) o;
        // Balance, the official flag and contractAddress are not compared, so a refreshed balance
        // leaves equality unchanged. hashCode uses the same four fields, which keeps the two
        // methods consistent.
        if (this.logoResource != that.logoResource || !Objects.equals(this.logoUri, that.logoUri) || !Objects.equals(this.name, that.name) || !Objects.equals(this.idx, that.idx)) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.logoResource, this.logoUri, this.name, this.idx);
    }

    public int getLogoResource() {
        return this.logoResource;
    }

    public void setLogoResource(int logoResource) {
        this.logoResource = logoResource;
    }

    public String getLogoUri() {
        return this.logoUri;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdx() {
        return this.idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public String getContractAddress() {
        return this.contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }
}
