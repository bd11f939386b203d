/*
 * A fixed set of six user identities, each with a numeric code, a display name, normal and
 * selected icon resources, and a selection flag. Enum constants are single shared instances, so
 * the setters and setSelected change that state for every holder of the constant across the app.
 */
package refactor.business.learnPlan.model.bean;

import refactor.common.base.FZBean;

/**
 * 身份
 */

public enum FZLearnPlanIdentity implements FZBean {
    /**
     * Arguments are normal icon, selected icon, identity code and display name; each constant here
     * passes the same icon for both states.
     */
    Identity1(2131232511, 2131232511, 1, "学前"),
    Identity2(2131232512, 2131232512, 2, "小学"),
    Identity3(2131232510, 2131232510, 3, "初中"),
    Identity4(2131232509, 2131232509, 4, "高中"),
    Identity5(2131232508, 2131232508, 5, "大学"),
    Identity6(2131232513, 2131232513, 6, "职场");

    private int mIconResNorml;
    private int mIconResSelected;
    private int mIdentity;
    private String mIdentityName;
    private boolean mIsSelected;

    FZLearnPlanIdentity(int iconResNorml, int iconResSelected, int identity, String identityName) {
        this.mIconResNorml = iconResNorml;
        this.mIconResSelected = iconResSelected;
        this.mIdentity = identity;
        this.mIdentityName = identityName;
    }

    public int getIconResNorml() {
        return mIconResNorml;
    }

    public void setIconResNorml(int iconResNorml) {
        this.mIconResNorml = iconResNorml;
    }

    public int getIconResSelected() {
        return mIconResSelected;
    }

    public void setIconResSelected(int iconResSelected) {
        this.mIconResSelected = iconResSelected;
    }

    /**
     * Returns the explicit code 1–6, which is one more than ordinal(): Identity3 gives 3 while its
     * ordinal is 2.
     */
    public int getIdentity() {
        return mIdentity;
    }

    public void setIdentity(int identity) {
        this.mIdentity = identity;
    }

    public String getIdentityName() {
        return mIdentityName;
    }

    public void setIdentityName(String identityName) {
        this.mIdentityName = identityName;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }
}
