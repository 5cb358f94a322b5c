package com.velrarex.wallet.bean.dapp;

import lombok.Data;

/**
 * The backend's answer to a project-info request: the project a DApp url belongs to, or no data.
 */
@Data
public class DappProjectIOutput {
    /**
     * Null when the backend knows no project for the url.
     */
    private DappProjectInfoBean data;
}
