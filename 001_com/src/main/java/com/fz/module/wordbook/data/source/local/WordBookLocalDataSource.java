/*
 * Holds one lazily created instance of the empty local data source contract, with no state or
 * behavior beyond that instance, returned by every getInstance call.
 */
package com.fz.module.wordbook.data.source.local;

public class WordBookLocalDataSource implements IWordBookLocalDataSource {
    private static WordBookLocalDataSource instance;

    private WordBookLocalDataSource() {
    }

    public static WordBookLocalDataSource getInstance() {
        if (instance == null) {
            instance = new WordBookLocalDataSource();
        }
        return instance;
    }
}
