/*
 * Plain holder with two public string fields, mini_path and mini_id, and no behaviour.
 */
package refactor.business.sign.main.data;

import refactor.common.base.FZBean;

public class TaskJumpJsonEntity implements FZBean {
    public String mini_path;
    public String mini_id;
}
