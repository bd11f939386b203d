/*
 * Router-discoverable provider contract for refreshing the word book and toggling automatic sync.
 */
package com.fz.module.wordbook.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface WordBookService extends IProvider {
    void refreshWordBook();
    void setAutoSync(boolean isAutoSync);
}
