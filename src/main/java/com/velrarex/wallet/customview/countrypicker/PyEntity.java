/*
 * Contract for any object that can supply a pinyin string.
 */
package com.velrarex.wallet.customview.countrypicker;

public interface PyEntity {
  String getPinyin();
}
