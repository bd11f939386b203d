package com.welvonor.publicutils;

import android.text.TextUtils;

import java.util.ArrayList;

import refactor.common.utils.FZCharacterParser;

/**
 * Splits a name into tokens for sorting by letter: a run of Latin-1 characters is one token of
 * type 1, each Chinese character is a token of type 2 whose target is its pinyin, any other
 * character is a token of type 3. Spaces only end a token.
 */
public class HanziToPinyin {
    private static HanziToPinyin instance;

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (TextUtils.isEmpty(input)) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c < 256) {
                latin.append(c);
                continue;
            }
            if (latin.length() > 0) {
                tokens.add(new Token(1, latin.toString(), latin.toString()));
                latin.setLength(0);
            }
            if (c == ' ') {
                continue;
            }
            String source = String.valueOf(c);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                tokens.add(new Token(2, source, FZCharacterParser.getInstance().getPinyin(source)));
            } else {
                tokens.add(new Token(3, source, source));
            }
        }
        if (latin.length() > 0) {
            tokens.add(new Token(1, latin.toString(), latin.toString()));
        }
        return tokens;
    }

    public static class Token {
        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
