/*
 * Chooses the IResultParser for a scoring type string in two steps. The first switch maps each
 * known string to a local int code, and the second maps that code to a new parser instance. Some
 * strings share a parser: en.word.score and en.word_kid.score both get WordResultParser, and
 * en.sent.score and en.sent_kid.score both get SentenceResultParser. A fresh parser is created on
 * every call.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

public class ResultParserFactory {
    public static IResultParser createParser(String scoreType) throws IllegalArgumentException {
        final int TYPE_WORD = 0;
        final int TYPE_P = 1;
        final int TYPE_A = 2;
        final int TYPE_D = 3;
        final int TYPE_T = 4;
        final int TYPE_S = 5;
        final int TYPE_SK = 6;
        final int TYPE_CS = 7;
        final int TYPE_CA = 8;
        final int TYPE_LM = 9;
        // -1 remains when no string matches; it falls through the second switch and ends in the
        // exception below.
        int type = -1;
        // Switching on a null scoreType throws NullPointerException before any case is tested.
        switch (scoreType) {
            case "en.word.score":
                type = TYPE_WORD;
                break;
            case "en.word_kid.score":
                type = TYPE_P;
                break;
            case "en.alpha.score":
                type = TYPE_A;
                break;
            case "en.pred.score":
                type = TYPE_D;
                break;
            case "en.pqan.score":
                type = TYPE_T;
                break;
            case "en.sent.score":
                type = TYPE_S;
                break;
            case "en.sent_kid.score":
                type = TYPE_SK;
                break;
            case "cn.sent.score":
                type = TYPE_CS;
                break;
            case "cn.pred.score":
                type = TYPE_CA;
                break;
            case "en.pcha.score":
                type = TYPE_LM;
                break;
        }
        switch (type) {
            case TYPE_A:
                return new PhoneticResultParser();
            case TYPE_D:
                return new ParagraphResultParser();
            case TYPE_T:
                return new QaResultParser();
            case TYPE_WORD:
            case TYPE_P:
                return new WordResultParser();
            case TYPE_S:
            case TYPE_SK:
                return new SentenceResultParser();
            case TYPE_CS:
                return new ChineseSentenceResultParser();
            case TYPE_CA:
                return new ChineseParagraphResultParser();
            case TYPE_LM:
                return new LmResultParser();
        }
        // Reached only for unrecognised type strings; the message says the type is wrong.
        throw new IllegalArgumentException("类型错误！");
    }
}
