/*
 * Response wrapper holding a list of FZFansFollow entries.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFansFollowWrapper implements FZBean{
    public List<FZFansFollow> lists;
}
