/*
 * Holds one filter row and exposes its public fields through the FZIFilterTag interface. checked
 * keeps the chosen parameter value, and is_hide keeps the fold state as an int where 0 means
 * expanded. FZTagValue is one selectable option whose value is paired with the row's key.
 */
package refactor.business.main.courseFilter.model.bean;

import com.fz.module.dub.data.IKeep;

import java.util.ArrayList;
import java.util.List;

import refactor.common.baseUi.filterTag.view.FZIFilterTag;

// 一个TAG
public class FZCourseFilterTag implements FZIFilterTag<FZCourseFilterTag.FZTagValue>, IKeep {
    public String key;// 请求参数的key
    public String name;   // 标题
    public int is_hide; // 0为展开
    public ArrayList<FZTagValue> list;
    /**
     * Starts empty, so getDefParamValue returns "" instead of null before any selection is set.
     */
    public String checked = "";

    @Override
    public String getDefParamValue() {
        return checked;
    }

    @Override
    public String getParamKey() {
        return key;
    }

    @Override
    public List<FZTagValue> getTags() {
        return list;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isSpread() {
        // Any non-zero is_hide reads as folded, while setSpread writes only 0 or 1.
        return is_hide == 0;
    }

    @Override
    public void setDefParamValue(String checked) {
        this.checked = checked;
    }

    @Override
    public void setSpread(boolean spread) {
        this.is_hide = spread ? 0 : 1;
    }

    // Tag中的一个选项
    public static class FZTagValue implements FZIFilterTag.IValue, IKeep {
        public String name;
        public String value;
        public boolean isSelected;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getParamValue() {
            return value;
        }
    }
}
