/*
 * Bean holding a log message and a teacher id as public fields.
 */
package refactor.business.log;

import refactor.common.base.FZBean;

public class FZLogInfo implements FZBean {
    public String msg;
    public String teacherId;

}
