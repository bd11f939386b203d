package com.velvalix.booksdk.XunFei.callback;

/**
 * What a RecordButton drives while it is pressed: start evaluating the word, stop recording, then
 * either cancel the take or parse its result.
 */
public interface RecordStrategy {
    void startEvaluate(String word, String pinYin);

    void stopEvaluate();

    void cancelEvaluate();

    void parseResult();
}
