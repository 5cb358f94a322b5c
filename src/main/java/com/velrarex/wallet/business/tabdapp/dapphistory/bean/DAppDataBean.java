package com.velrarex.wallet.business.tabdapp.dapphistory.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A DApp in the favorites or the history, under the server's names. A DApp the server knows has an
 * id above 0 and is the same DApp as any entry with that id; one known only by its url (id 0 or
 * below) is the same as another such entry with that url.
 */
public class DAppDataBean implements Serializable {
    private long id;
    private String name;
    @SerializedName("home_url")
    private String homeUrl;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("classify_id")
    private int classifyId;
    /** 2: opens without a wallet. */
    @SerializedName("is_anonymous")
    private int isAnonymous;
    private String slogan;
    @SerializedName("is_white")
    private int isWhite;
    /** Checked in the list's edit mode; never stored or sent. */
    private transient boolean selected;

    public DAppDataBean(long id, String name, String homeUrl, String imageUrl, int classifyId, int isAnonymous,
                        String slogan, int isWhite) {
        this.id = id;
        this.name = name;
        this.homeUrl = homeUrl;
        this.imageUrl = imageUrl;
        this.classifyId = classifyId;
        this.isAnonymous = isAnonymous;
        this.slogan = slogan;
        this.isWhite = isWhite;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public String getSlogan() {
        return slogan;
    }

    public int getIsWhite() {
        return isWhite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * If either id is above 0, the ids alone decide. So id 7 never equals an id-0 entry with the
     * same url. Two entries with ids -3 and -5 and the same url are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DAppDataBean)) {
            return false;
        }
        DAppDataBean other = (DAppDataBean) o;
        if (id > 0 || other.id > 0) {
            return id == other.id;
        }
        // Two url-only entries whose urls are both null are equal.
        return Objects.equals(homeUrl, other.homeUrl);
    }

    /**
     * Follows equals: a positive id hashes by id, any other by url, so equal entries share a hash.
     */
    @Override
    public int hashCode() {
        return id > 0 ? Long.hashCode(id) : Objects.hashCode(homeUrl);
    }
}
