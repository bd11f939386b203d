/*
 * Read-only view of a learn plan's detail: its cover, description, joined users and their avatars,
 * and completed versus total counts.
 */
package refactor.business.learnPlan.planDetail;

import java.util.List;

public interface ILearnPlanDetail
{
    int getCompletedCount();

    String getCover();

    String getDescription();

    List<String> getJoinedAvatarList();

    int getJoinedCount();

    int getTotalCount();
}
