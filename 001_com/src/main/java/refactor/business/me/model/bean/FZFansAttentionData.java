/*
 * Response page of users, holding a count num and the list of users.
 */
package refactor.business.me.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFansAttentionData implements FZBean{
    public int num;
    public List<FZBaseUser> lists;
}
