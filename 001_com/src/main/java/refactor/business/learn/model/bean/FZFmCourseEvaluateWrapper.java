/*
 * Wraps a list of course reviews with total_evaluate and the int is_evaluate flag. isEvaluated
 * treats only the value 1 as true.
 */
package refactor.business.learn.model.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import refactor.common.base.FZBean;

public class FZFmCourseEvaluateWrapper implements FZBean{

    public static ChangeQuickRedirect changeQuickRedirect;

    public int is_evaluate;
    public int total_evaluate;
    public List<FZFmCourseEvaluate> list;

    public boolean isEvaluated() {
        return is_evaluate == 1;
    }
}
