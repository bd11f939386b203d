/*
 * Carries one VIP center course section: the home module it came from, its course list, and a flag
 * that decides whether the divider view is shown.
 */
package refactor.business.me.vip;

import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;

public class VipCenterCourseWrapper {
    public FZHomeWrapper homeWrapper;
    public List<FZICourseVideo> courses;
    public boolean showDivider;
}
