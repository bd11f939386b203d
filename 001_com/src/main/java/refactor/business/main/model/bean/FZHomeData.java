/*
 * Top-level home payload pairing the current level with the list of home wrappers.
 */
package refactor.business.main.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZHomeData implements FZBean{
    public int current_level;
    public List<FZHomeWrapper> list;
}
