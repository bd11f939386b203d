/*
 * Splits a word-list string into Word entries; a piece written as {text(z:phonemes)}, with z or Z,
 * carries its own pronunciation. For each piece, isHaveCustomPhoneme decides whether to extract
 * the text and its space-separated phonemes or to keep the whole piece with null phonemes.
 */
package com.fz.lib.lib_grade.parser;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultPhonemeParser implements IPhonemeParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isHaveCustomPhoneme(String wordStr) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{wordStr}, this, changeQuickRedirect, false, 249,
                new Class[]{String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // The match must cover the whole string. The leading .* does not cross line breaks, while
        // the trailing group accepts any characters after the closing brace, newlines included.
        return Pattern.matches(".*\\{.*\\(([zZ]):[^)]*\\).*\\}(.|\r|\n)*", wordStr);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Word> parserWordList(String wordListStr) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{wordListStr}, this, changeQuickRedirect, false, 250,
                new Class[]{String.class}, List.class);
        if (patchResult.isSupported) {
            return (List<Word>) patchResult.result;
        }
        // 2个以上空格就属于多个词
        wordListStr = wordListStr.replace(" {", "  {");
        // Doubling the space before each "{" lets a single space before a brace act as a
        // separator: "hello {tomato(z:t ah m)}" splits into "hello" and "{tomato(z:t ah m)}". A
        // run of three spaces leaves a leading space on the next piece.
        String[] words = wordListStr.split(" {2}");
        List<Word> wordList = new ArrayList<>();
        if (words.length > 0) {
            for (String wordStr : words) {
                List<List<String>> phoneList = new ArrayList<>();
                List<String> tempList = new ArrayList<>();
                // tempList is filled after it is added, so the Word sees the phonemes through
                // phoneList.
                phoneList.add(tempList);
                if (isHaveCustomPhoneme(wordStr)) {
                    // Both "z:" and "Z:" are captured here, matching the check above.
                    Pattern pattern = Pattern.compile("\\{(.+)\\([zZ]:(.+)\\)\\}");
                    Matcher matcher = pattern.matcher(wordStr);
                    // This pattern needs at least one character after the colon, so a piece like
                    // "{a(z:)}" passes the check above but adds no Word.
                    if (matcher.find()) {
                        String word = matcher.group(1);
                        Collections.addAll(tempList, matcher.group(2).split(" "));
                        wordList.add(new Word(word, phoneList));
                    }
                } else {
                    wordList.add(new Word(wordStr, null));
                }
            }
        }
        return wordList;
    }
}
