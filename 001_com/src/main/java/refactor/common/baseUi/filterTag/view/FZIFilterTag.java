/*
 * Describes a filter group: a title, a parameter key, a spread flag kept on the group, its option
 * list and a default parameter value; each IValue pairs a display name with its parameter value.
 */
package refactor.common.baseUi.filterTag.view;

import java.util.List;

import refactor.common.base.FZBean;

public interface FZIFilterTag<T extends FZIFilterTag.IValue> extends FZBean {

    String getTitle();


    String getParamKey();

    boolean isSpread();

    void setSpread(boolean spread);

    List<T> getTags();

    String getDefParamValue();

    void setDefParamValue(String paramValue);

    interface IValue extends FZBean {
        String getName();

        String getParamValue();
    }
}
