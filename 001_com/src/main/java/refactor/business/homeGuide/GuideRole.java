/*
 * Lists the four roles the guide offers, each pairing a display title with the drawable resource
 * id of its role background.
 */
package refactor.business.homeGuide;

import com.prilavex.peiyin.R;

public enum GuideRole {
    STUDENT("学生", R.drawable.bg_as_role_student),
    TEACHER("老师", R.drawable.bg_as_role_teacher),
    PARENT("家长", R.drawable.bg_as_role_parent),
    OFFICE_WORKER("上班族", R.drawable.bg_as_role_office_worker),
    ;

    public final String title;
    public final int resId;

    GuideRole(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }
}
