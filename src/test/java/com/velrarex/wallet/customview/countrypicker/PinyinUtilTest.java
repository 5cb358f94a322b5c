/*
 * Checks PinyinUtil's conversion to upper-case pinyin, which Country also uses, and its
 * classification of a text as Chinese, English or mixed.
 */
package com.velrarex.wallet.customview.countrypicker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PinyinUtilTest {

  @Test
  public void turnsChineseIntoPinyinAndTellsTheTextsType() {
    assertEquals("ZHONGGUO", PinyinUtil.getPingYin("中国"));
    assertEquals("ZHONGGUO", new Country(86, "中国").getPinyin());
    assertEquals(PinyinUtil.CharType.ALL_CH, PinyinUtil.getPinYinType("中国"));
    assertEquals(PinyinUtil.CharType.ALL_ENG, PinyinUtil.getPinYinType("China"));
    assertEquals(PinyinUtil.CharType.BLEND, PinyinUtil.getPinYinType("中国China"));
    // An empty string counts as mixed (BLEND), and a null input converts to an empty string
    // instead of failing.
    assertEquals(PinyinUtil.CharType.BLEND, PinyinUtil.getPinYinType(""));
    assertEquals("", PinyinUtil.getPingYin(null));
  }
}
