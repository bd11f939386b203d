/*
 * Pairs a discussion post id with its new total comment count, both set by the constructor, to
 * report that the count changed.
 */
package refactor.business.circle.topic.bean;

import refactor.common.base.FZBean;

/**
 * Description 话题帖子评论数据变化
 */
public class FZTopicCommentCountChangedInfo implements FZBean {
    public String topicDiscussId;
    public int totalCount;

    public FZTopicCommentCountChangedInfo(String topicDiscussId, int totalCount) {
        this.topicDiscussId = topicDiscussId;
        this.totalCount = totalCount;
    }
}
