package com.velrarex.wallet.bean.swap;

import java.util.List;

import lombok.Data;

/**
 * The backend's list of tokens that can be swapped.
 */
@Data
public class SwapWhiteListOutput {
  List<SwapTokenBean> data;
}
