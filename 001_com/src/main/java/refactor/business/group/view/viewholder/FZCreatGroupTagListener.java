/*
 * Callback that receives the FZGroupTag a user taps in a tag grid.
 */
package refactor.business.group.view.viewholder;

import refactor.business.group.model.bean.FZGroupTag;

public interface FZCreatGroupTagListener {
    void onGroupTagClick(FZGroupTag tag);
}
