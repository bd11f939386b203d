/*
 * Students split into not-mastered and mastered lists, each student given by string uid, avatar
 * and nickname.
 */
package refactor.business.schoolClass.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class FZErrorWordStatus implements FZBean {

    public List<StudentBean> not_mastered_list;
    public List<StudentBean> mastered_list;

    public static class StudentBean implements FZBean {
        public String uid;
        public String avatar;
        public String nickname;
    }
}
