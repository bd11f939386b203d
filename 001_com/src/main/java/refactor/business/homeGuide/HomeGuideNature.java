/*
 * Holds home-guide selection data: a birthday string, an int display flag and four public lists of
 * NatureBean options. Each NatureBean carries a name, an int value and an int checked flag. It
 * serves NatureData by returning its name as the nature name and by counting as selected only when
 * checked is exactly 1. It also exposes the value as a string id.
 */
package refactor.business.homeGuide;

import com.fz.module.common.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.data.javaimpl.NatureData;

public class HomeGuideNature implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as a plain String; no date format is checked here.
     */
    public String birthday;
    /**
     * dif_level and study_stage have no accessors and are read or written only through these
     * public fields.
     */
    public List<NatureBean> dif_level;
    public int is_display;
    public List<NatureBean> learn;
    public List<NatureBean> nature;
    public List<NatureBean> study_stage;

    public static class NatureBean implements IKeep, NatureData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Only 1 counts as selected in isSelected; 0, 2 or -1 all read as unselected.
         */
        public int checked;
        public String name;
        public int value;

        public int getChecked() {
            return this.checked;
        }

        public String getId() {
            // A handled PatchProxy result replaces the computed id.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32921, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            // Concatenating with an empty string turns the int into text, so value 7 gives "7" and
            // value -2 gives "-2".
            return this.value + "";
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String getNatureName() {
            return this.name;
        }

        public int getValue() {
            return this.value;
        }

        @Override
        public boolean isSelected() {
            // Returns true for checked 1 and false for any other number.
            return this.checked == 1;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public String getBirthday() {
        return this.birthday;
    }

    public int getIs_display() {
        return this.is_display;
    }

    public List<NatureBean> getLearn() {
        return this.learn;
    }

    public List<NatureBean> getNature() {
        return this.nature;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIs_display(int is_display) {
        this.is_display = is_display;
    }

    public void setLearn(List<NatureBean> learn) {
        this.learn = learn;
    }

    public void setNature(List<NatureBean> nature) {
        this.nature = nature;
    }
}
