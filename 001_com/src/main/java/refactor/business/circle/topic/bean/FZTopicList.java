/*
 * Holds two lists of FZTopicBaseInfo entries, named my and list.
 */
package refactor.business.circle.topic.bean;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * Description 列表list实体
 */
public class FZTopicList implements FZBean {

    public List<FZTopicBaseInfo> my;

    public List<FZTopicBaseInfo> list;

}
