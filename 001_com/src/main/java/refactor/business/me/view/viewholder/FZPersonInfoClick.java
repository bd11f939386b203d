/*
 * Callbacks for clicks in a person's info sections: see-more with a section type, plus contest,
 * group-item and strategy entries.
 */
package refactor.business.me.view.viewholder;

import refactor.business.contest.model.bean.FZContest;
import refactor.business.group.model.bean.FZPersonGroup;
import refactor.business.me.model.bean.FZStrategyList;

public interface FZPersonInfoClick {

    void onSeeMoreClick(int type);

    void onContestClick(FZContest item);

    void onGroupItemClick(FZPersonGroup.FZPersonGroupItem item);

    void onStrategyClick(FZStrategyList item);
}
