/*
 * Declares an ARouter provider that can be switched on or off and told to refresh its data.
 */
package com.fz.module.customlearn.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CustomLearnService extends IProvider {

    void setEnabled(boolean goneIndicator);

    void refreshData();
}
