/*
 * Votes for one side of a topic's debate, given the topic id.
 */
package refactor.business.circle.topic.presenter;

public interface FZITopicSupportPresenter {
    void supportDebate(String topicId, boolean positive);
}
