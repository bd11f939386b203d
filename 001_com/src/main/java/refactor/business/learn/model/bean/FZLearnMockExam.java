/*
 * Holds only the cover string for the mock exam entry.
 */
package refactor.business.learn.model.bean;

import refactor.common.base.FZBean;

/**
 * 学习中心模考大赛
 */
public class FZLearnMockExam implements FZBean{

    public String cover;
}
