package refactor.business.classTask.selectWord;

import java.util.List;

import refactor.common.base.FZBean;

/**
 * The words the class got wrong in a course.
 */
public class ErrorWord implements FZBean {
    private List<String> error;

    public List<String> getError() {
        return error;
    }
}
