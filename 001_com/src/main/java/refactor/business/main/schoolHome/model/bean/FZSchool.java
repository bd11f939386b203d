/*
 * Plain data holder for a school entry: a uid, a name, the org name and id, the grade and class
 * ids, and a picture.
 */
package refactor.business.main.schoolHome.model.bean;

import refactor.common.base.FZBean;

public class FZSchool implements FZBean {

    public int uid;
    public String name;
    public String org_name;
    public int org_id;
    public int grade_id;
    public int class_id;
    public String pic;
}
