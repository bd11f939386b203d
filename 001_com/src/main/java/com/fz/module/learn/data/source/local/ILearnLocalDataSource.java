/*
 * Extends the learn data source contract with a keyed save of home-data strings.
 */
package com.fz.module.learn.data.source.local;

import com.fz.module.learn.data.source.LearnDataSource;

public interface ILearnLocalDataSource extends LearnDataSource{
    void saveHomeData(String key, String value);
}
