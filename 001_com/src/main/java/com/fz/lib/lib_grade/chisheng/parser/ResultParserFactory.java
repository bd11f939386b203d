/*
 * Picks the result parser for a scoring type string and returns a new instance on each call.
 */
package com.fz.lib.lib_grade.chisheng.parser;

public class ResultParserFactory {

    public static IResultParser createParser(String type) throws IllegalArgumentException {
        switch (type) {
            case "en.word.score":
                return new WordResultParser();
            case "en.sent.score":
            // Both sentence types share one parser.
            case "en.sent.rec":
                return new SentenceResultParser();
            case "en.pred.exam":
                return new ParagraphResultParser();
            case "en.alpha.score":
                return new PhoneticResultParser();
            case "en.sent.recscore":
                return new AiResultParser();
            // Unlisted types raise IllegalArgumentException, and a null type throws
            // NullPointerException from the string switch.
            default:
                throw new IllegalArgumentException("类型错误！");
        }
    }
}
