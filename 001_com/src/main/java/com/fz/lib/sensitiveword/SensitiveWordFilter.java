/*
 * Holds the sensitive-word tree and answers contains, find, replace and highlight queries on it.
 * updateWords builds a fresh tree with WordTreeCreator.addWord and swaps it into the volatile
 * wordTree field, guarded by the ready flag, while each query reads whichever tree is current.
 * Queries pass text through the optional PreFilter and then through SensitiveWordFinder. Replace
 * and highlight then turn each found word into a regex that allows separator characters between
 * its letters, and apply it to the unfiltered text.
 */
package com.fz.lib.sensitiveword;

import android.os.Build;
import android.text.SpannableString;
import android.util.ArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提供敏感词寻找的逻辑
 */
public class SensitiveWordFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /* 敏感词库 */
    private volatile Map<String, Map> wordTree;


    /**
     * True while no rebuild runs; updateWords sets it to false for the length of a rebuild.
     */
    private AtomicBoolean ready;
    /**
     * Lazily created by getInstance; the constructor is public, so other instances with their own
     * trees can also exist.
     */
    private static volatile SensitiveWordFilter instance;

    /**
     * When null, queries search the text exactly as given.
     */
    private PreFilter preFilter;

    /**
     * Starts with an empty tree, so queries report nothing until updateWords has run.
     */
    public SensitiveWordFilter() {
        this.ready = new AtomicBoolean(true);
        if (Build.VERSION.SDK_INT >= 19) {
            wordTree = new ArrayMap<>();
        } else {
            wordTree = new HashMap<>();
        }
    }

    public static SensitiveWordFilter getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1159, new Class[0], SensitiveWordFilter.class);
        if (result.isSupported) {
            return (SensitiveWordFilter) result.result;
        } else {
            if (instance == null) {
                synchronized (SensitiveWordFilter.class) {
                    if (instance == null) {
                        instance = new SensitiveWordFilter();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * @param sensitiveWords 敏感词集合
     */
    public void updateWords(Set<String> sensitiveWords) {
        // A call that arrives while another rebuild holds ready false is dropped, not queued;
        // compareAndSet lets only one thread enter.
        if (PatchProxy.proxy(new Object[]{sensitiveWords}, this, changeQuickRedirect, false, 1160, new Class[]{Set.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.ready.compareAndSet(true, false)) {
            // The new tree is filled aside and then swapped in, so readers see a whole tree.
            Map<String, Map> newTree;
            if (Build.VERSION.SDK_INT >= 19) {
                newTree = new ArrayMap<>();
            } else {
                newTree = new HashMap<>();
            }
            // Words that share a prefix share tree nodes, and a repeated word only marks the same
            // end node again.
            Iterator iterator = sensitiveWords.iterator();

            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                WordTreeCreator.addWord(newTree, str);
            }
            this.wordTree = newTree;
            this.ready.set(true);
        }
    }

    /**
     * With SimplePreFilter set, the input "A-B" becomes "ab" before the search, so it matches the
     * word "ab"; null or empty input returns false.
     */
    public boolean containsSensitiveWord(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1161, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (!StringUtils.isEmpty(str)) {
            if (this.preFilter != null) {
                str = this.preFilter.filter(str);
            }

            return SensitiveWordFinder.containsWord(this.wordTree, str);
        } else {
            return false;
        }
    }

    /**
     * Returns null for null or empty input or for an empty tree, and an empty list when nothing
     * matches; the words come from the filtered text.
     */
    public List<SensitiveWord> findSensitiveWords(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 1162, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        } else if (!StringUtils.isEmpty(str)) {
            if (this.preFilter != null) {
                str = this.preFilter.filter(str);
            }

            return SensitiveWordFinder.findWords(this.wordTree, str);
        } else {
            return null;
        }
    }

    public String replaceSensitiveWords(String str, String placeholder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, placeholder}, this, changeQuickRedirect, false, 1163, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (StringUtils.isEmpty(str)) {
            return str;
        } else if (StringUtils.isEmpty(placeholder)) {
            return str;
        } else {
            // This call filters its own copy; str here stays the original text, which the regexes
            // below search.
            List<SensitiveWord> sensitiveWords = this.findSensitiveWords(str);
            if (sensitiveWords != null && !sensitiveWords.isEmpty()) {
                Iterator iterator = sensitiveWords.iterator();

                while (iterator.hasNext()) {
                    SensitiveWord sensitiveWord = (SensitiveWord) iterator.next();
                    StringBuilder stringBuilder = new StringBuilder();

                    // Each character is quoted and, except after the last, followed by a run of
                    // any characters other than ASCII letters, digits, parentheses and U+4E00 to
                    // U+9FA5; for "ab" the pattern matches "a b", "a--b" and, with the flag below,
                    // "A.b".
                    for (int i = 0; i < sensitiveWord.getWord().length(); ++i) {
                        if (i < sensitiveWord.getWord().length() - 1) {
                            stringBuilder.append(Pattern.quote(String.valueOf(sensitiveWord.getWord().charAt(i))));
                            stringBuilder.append("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]*");
                        } else {
                            stringBuilder.append(Pattern.quote(String.valueOf(sensitiveWord.getWord().charAt(i))));
                        }
                    }

                    // Flag 2 is Pattern.CASE_INSENSITIVE.
                    Pattern pattern = Pattern.compile(stringBuilder.toString(), 2);
                    Matcher matcher = pattern.matcher(str);
                    // quoteReplacement keeps $ and backslash in the placeholder literal; str is
                    // reassigned, so later words are searched in text that has already been
                    // replaced.
                    str = matcher.replaceAll(Matcher.quoteReplacement(placeholder));
                }
            }

            return str;
        }
    }

    /**
     * Wraps the text and sets a span from spanFactory over every place each found word occurs,
     * using the same separator-tolerant regex as replaceSensitiveWords on the original text.
     */
    public SpannableString highlightSensitiveWords(String str, SpanFactory spanFactory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, spanFactory}, this, changeQuickRedirect, false, 1164, new Class[]{String.class, SpanFactory.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        } else if (!StringUtils.isEmpty(str) && spanFactory != null) {
            SpannableString spannableString = new SpannableString(str);
            List<SensitiveWord> sensitiveWords = this.findSensitiveWords(str);
            if (sensitiveWords != null && !sensitiveWords.isEmpty()) {
                Iterator iterator = sensitiveWords.iterator();

                while (iterator.hasNext()) {
                    SensitiveWord sensitiveWord = (SensitiveWord) iterator.next();
                    StringBuilder stringBuilder = new StringBuilder();

                    for (int i = 0; i < sensitiveWord.getWord().length(); ++i) {
                        if (i < sensitiveWord.getWord().length() - 1) {
                            stringBuilder.append(Pattern.quote(String.valueOf(sensitiveWord.getWord().charAt(i))));
                            stringBuilder.append("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]*");
                        } else {
                            stringBuilder.append(Pattern.quote(String.valueOf(sensitiveWord.getWord().charAt(i))));
                        }
                    }

                    Pattern pattern = Pattern.compile(stringBuilder.toString(), 2);
                    Matcher matcher = pattern.matcher(str);

                    while (matcher.find()) {
                        // Each match needs a fresh span, because setting one span object a second
                        // time moves it rather than adding it; offsets are in the original str,
                        // and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                        spannableString.setSpan(spanFactory.createSpan(), matcher.start(), matcher.end(), 33);
                    }
                }
            }

            return spannableString;
        } else {
            // Reached also for null str, which is wrapped as empty text.
            return new SpannableString(str == null ? "" : str);
        }
    }

    /**
     * @param preFilter 自定义敏感词识别前的字符过滤
     */
    public void setPreFilter(PreFilter preFilter) {
        // The filter applies from the next query on; passing null removes it.
        this.preFilter = preFilter;
    }

}
