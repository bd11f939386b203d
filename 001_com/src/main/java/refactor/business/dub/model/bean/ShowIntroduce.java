/*
 * Groups a dubbed show with the list of users who dubbed it. Both fields stay null until their
 * setters are called, so callers must handle null from either getter.
 */
package refactor.business.dub.model.bean;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;

import java.util.List;

public class ShowIntroduce {

    private List<FZShowDubedUser> dubedUsers;
    private DubbingArt show;

    public DubbingArt getShow() {
        return show;
    }

    public List<FZShowDubedUser> getDubedUsers() {
        return dubedUsers;
    }

    public void setShow(DubbingArt show) {
        this.show = show;
    }

    public void setDubedUsers(List<FZShowDubedUser> dubedUsers) {
        this.dubedUsers = dubedUsers;
    }
}
