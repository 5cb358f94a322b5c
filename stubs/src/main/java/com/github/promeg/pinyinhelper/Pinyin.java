// Stand-in for TinyPinyin's Pinyin: hands on to pinyin4j; pinyin in capitals without tones, other characters kept.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin {
  private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

  static {
    FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
    FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
  }

  public static String toPinyin(String text, String separator) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      if (i > 0) {
        out.append(separator);
      }
      out.append(pinyin(text.charAt(i)));
    }
    return out.toString();
  }

  /**
   * Counts a character as Chinese whenever pinyin4j has a reading for it. TinyPinyin decides from
   * its own code-point table, so the two can disagree.
   */
  public static boolean isChinese(char c) {
    return !String.valueOf(c).equals(pinyin(c));
  }

  private static String pinyin(char c) {
    try {
      String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
      return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
    } catch (BadHanyuPinyinOutputFormatCombination e) {
      return String.valueOf(c);
    }
  }
}
