package com.fz.module.dub.works.data;

import com.fz.module.dub.data.IKeep;

/**
 * One tab of the works home screen: the title it shows and the type that picks the page behind it.
 */
public class TabListEntity implements IKeep {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
