package refactor.business.message.model.bean;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;

import refactor.common.base.FZBean;

/**
 * A group chat of the user, as the group list request returns it ("lists"), with the choice made
 * on the share screens.
 */
public class FZGroupImConversation extends GroupImConversation implements FZBean {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
