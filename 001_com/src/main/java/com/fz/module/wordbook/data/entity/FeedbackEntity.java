/*
 * One feedback option, pairing a type kept as a String with its title.
 */
package com.fz.module.wordbook.data.entity;

import com.fz.module.common.data.IKeep;

public class FeedbackEntity implements IKeep {
    public String type;
    public String title;
}
