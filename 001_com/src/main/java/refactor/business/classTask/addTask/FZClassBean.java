/*
 * Holds one class as read from data: ids, names, grade, school, counts, sharing and teacher
 * fields. It also carries row UI state that ClassVH reads and writes: selection, expansion,
 * exercise toggle and the two cached strip heights. Being Serializable, that UI state travels with
 * the bean. getGradeName turns the numeric grade into a label, and getIconType delegates the dav
 * value to FZHeadIconHelper.
 */
package refactor.business.classTask.addTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.FZHeadIconHelper;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBean;

public class FZClassBean implements FZBean, Serializable, FZHeadIconHelper.IGetType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avg_score;
    public String code;
    public String create_time;
    public int cur_num;
    public String dav;
    public boolean exerciseToggle;
    public int grade;
    public int id;
    public String image;
    public String info;
    public boolean isExpand;
    public boolean isSelected;
    public int is_allow;
    public int level;
    public int limit_num;
    /**
     * Full pixel height of the word-chip strip, stored by ClassVH after layout. Zero means not
     * measured yet.
     */
    public int mFlowHeight;
    /**
     * Pixel height of one chip, used as the collapsed strip height. Zero means not measured yet.
     */
    public int mOneWordHeight;
    public String name;
    public String nick_name;
    public String school;
    public String share_url;
    public String shows;
    public int status;
    public String task_rate;
    public String teacher_avatar;
    public int uid;
    public String update_time;
    public String user_nick_name;
    public List<FZWordExercise> wordExercisesList;

    /**
     * A negative grade gives an empty string, and grade 0 gives a fixed label. Higher grades index
     * the app's string array at grade - 1; for example, grade 3 reads index 2.
     */
    public String getGradeName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28721, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        int grade = this.grade;
        if (grade < 0) {
            return "";
        }
        if (grade == 0) {
            return "学前";
        }
        String[] stringArray = FZApplicationCompat.getAppContext().getResources().getStringArray(2130903053);
        // A null array, or a grade past the array's length, falls through to an empty string
        // instead of indexing out of range.
        if (stringArray != null && this.grade <= stringArray.length) {
            return stringArray[this.grade - 1];
        }
        return "";
    }

    @Override
    public int getIconType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28722, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return FZHeadIconHelper.getIconType(this.dav);
    }
}
