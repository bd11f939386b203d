/*
 * Searches a character tree of nested maps, as built by WordTreeCreator, where each key is one
 * character and a node holding the "end" key closes a word. containsWord uses the recursive
 * findFirstMatch, and findWords uses the iterative collectMatches. Both walk from the root and,
 * when a partial match breaks, restart one position after its start. Both stop a match at the
 * first end node, so a shorter word wins over a longer one that shares its prefix.
 */
package com.fz.lib.sensitiveword;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 在敏感词树状集合中寻找敏感词
 */
public class SensitiveWordFinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = SensitiveWordFinder.class.getSimpleName();

    public static boolean containsWord(Map<String, Map> wordTree, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordTree, str}, null, changeQuickRedirect, true, 1165, new Class[]{Map.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (wordTree != null && !wordTree.isEmpty()) {
            if (!StringUtils.isEmpty(str)) {
                // Starts at the root with an empty prefix; the full tree is passed along so
                // restarts can return to the root.
                String firstMatch = findFirstMatch("", str, wordTree, wordTree);
                if (firstMatch != null) {
                    Log.i(TAG, firstMatch);
                }
                return firstMatch == null ? false : true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static List<SensitiveWord> findWords(Map<String, Map> wordTree, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{wordTree, str}, null, changeQuickRedirect, true, 1166, new Class[]{Map.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (wordTree != null && !wordTree.isEmpty()) {
            // Empty text gives null rather than an empty list.
            return !StringUtils.isEmpty(str) ? collectMatches(str, wordTree) : null;
        } else {
            return null;
        }
    }


    /**
     * 寻找首个敏感词
     *
     * @param preStr   前缀
     * @param str      将要查找敏感词的字符串
     * @param curMap   当前敏感词树状集合
     * @param wordTree 完整敏感词树状集合
     * @return 敏感词为null就是没寻找到敏感词.
     */
    private static String findFirstMatch(String preStr, String str, Map<String, Map> curMap, Map<String, Map> wordTree) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{preStr, str, curMap, wordTree}, null, changeQuickRedirect, true, 1167, new Class[]{String.class, String.class, Map.class, Map.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (StringUtils.isEmpty(str)) {
            return null;
        } else {
            String getChar = str.substring(0, 1);

            Map childTree = curMap.get(getChar);
            if (childTree == null) {
                if (StringUtils.isEmpty(preStr)) {
                    // With no partial match, the first character is dropped and the search retries
                    // at the root.
                    return findFirstMatch("", str.substring(1), wordTree, wordTree);
                } else {
                    // The current character is kept and preStr minus its first character is put in
                    // front, so scanning resumes one position after the failed start. With the
                    // word "ab" and the text "aab", "a" is matched, the second "a" has no child,
                    // nextStr becomes "ab", and the retry returns "ab".
                    String nextStr = (preStr.length() > 1 ? preStr.substring(1) : "") + str;
                    return findFirstMatch("", nextStr, wordTree, wordTree);
                }
            } else {
                // The end marker is checked before going deeper, so with the words "ab" and "abc"
                // the text "abcd" yields "ab".
                if ((Map) childTree.get("end") == null) {
                    return findFirstMatch(preStr + getChar, str.substring(1), childTree, wordTree);
                } else {
                    return preStr + getChar;
                }
            }
        }
    }

    /**
     * 收集所有的敏感词
     *
     * @param str      将要查找敏感词的字符串
     * @param wordTree 完整敏感词树状集合
     * @return 集合
     */
    private static List<SensitiveWord> collectMatches(String str, Map<String, Map> wordTree) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, wordTree}, null, changeQuickRedirect, true, 1169, new Class[]{String.class, Map.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else {
            // curMap is the current node, str1 is the text not yet consumed, and matchSb is the
            // partial match that restarts work from.
            Map curMap = wordTree;
            String str1 = str;
            List<SensitiveWord> matchList = new ArrayList<>();
            StringBuilder matchSb = new StringBuilder();
            while (true) {
                if (!StringUtils.isEmpty(str1)) {
                    String getChar = str1.substring(0, 1);

                    curMap = (Map) curMap.get(getChar);
                    if (curMap == null) {
                        if (matchSb.length() != 0) {
                            // 匹配中断，从已匹配前缀的第二个字符重新开始
                            if (matchSb.length() > 1) {
                                // When the prefix is one character long, nothing is put in front,
                                // but str1 still holds the current character, so that character is
                                // retried at the root.
                                str1 = matchSb.substring(1) + str1;
                            }
                            matchSb.setLength(0);
                            curMap = wordTree;

                        } else {
                            curMap = wordTree;
                            // With no partial match either, the character is skipped.
                            str1 = str1.length() > 1 ? str1.substring(1) : "";
                        }
                    } else {
                        Map endTag = (Map) curMap.get("end");

                        if (endTag == null) {
                            str1 = str1.length() > 1 ? str1.substring(1) : "";
                            matchSb.append(getChar);
                        } else {
                            // After a hit, scanning resumes after the word, so matches never
                            // overlap: the words "ab" and "bc" in "abc" yield only "ab".
                            curMap = wordTree;
                            str1 = str1.length() > 1 ? str1.substring(1) : "";
                            SensitiveWord word = new SensitiveWord(matchSb + getChar);
                            matchList.add(word);
                            matchSb.setLength(0);
                        }
                    }
                } else {
                    // The list is empty, not null, when nothing matched.
                    return matchList;
                }
            }
        }
    }

}
