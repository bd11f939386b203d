/*
 * Groups one topic with two item lists, hot and discuss, of FZTopicItemInfo entries.
 */
package refactor.business.circle.topic.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZTopicInfo implements FZBean {

    public FZTopicBaseInfo topic;
    public List<FZTopicItemInfo> hot;
    public List<FZTopicItemInfo> discuss;

}
