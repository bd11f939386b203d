/*
 * Callbacks for a module of groups: one gets the whole module when its see-more action is tapped,
 * the other gets a single tapped group row.
 */
package refactor.business.group.view.viewholder;

import refactor.business.group.model.bean.FZGroupModuleInfo;
import refactor.business.group.model.bean.FZPersonGroup;

public interface FZGroupModuleListener {
    void onModuleClick(FZGroupModuleInfo info);

    void onGroupItemClick(FZPersonGroup.FZPersonGroupItem info);
}
