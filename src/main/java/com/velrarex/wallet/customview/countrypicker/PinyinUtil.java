/*
 * Converts text to pinyin with no separator between syllables, returning an empty string when the
 * conversion throws. It also classifies text by scanning every character: all Chinese, all
 * non-Chinese, or a mix.
 */
package com.velrarex.wallet.customview.countrypicker;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtil {
  public static String getPingYin(String inputString) {
    try {
      return Pinyin.toPinyin(inputString, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public static CharType getPinYinType(String text) {
    char[] chars = text.toCharArray();
    int hasChinese = 0;
    int hasOther = 0;
    for (char c : chars) {
      if (Pinyin.isChinese(c)) {
        hasChinese = 1;
      } else {
        hasOther = 1;
      }
    }
    if (hasChinese == 0 && hasOther != 0) {
      return CharType.ALL_ENG;
    }
    if (hasChinese != 0 && hasOther == 0) {
      return CharType.ALL_CH;
    }
    // Mixed text lands here, and so does empty text, because neither flag is set and neither check
    // above matches.
    return CharType.BLEND;
  }

  public enum CharType {
    ALL_CH, ALL_ENG, BLEND;
  }

}
