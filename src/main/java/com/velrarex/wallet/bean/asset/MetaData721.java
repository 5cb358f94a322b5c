package com.velrarex.wallet.bean.asset;

/**
 * A TRC-721 token's metadata: the name, image and description its token URI serves as JSON.
 */
public class MetaData721 {
    /**
     * There are only setters. The fields are filled from the token URI's JSON.
     */
    private String name;
    private String image;
    private String description;

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
