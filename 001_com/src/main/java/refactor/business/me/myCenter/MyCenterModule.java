/*
 * Groups a titled list of my-center items; fromWrapper takes the title from the server wrapper and
 * pairs it with items converted separately by the caller.
 */
package refactor.business.me.myCenter;

import java.util.List;

import refactor.business.me.model.bean.FZMycenterWrapper;

public class MyCenterModule {
    private String title;
    private List<MyCenterModuleItem> items;

    public MyCenterModule(String title, String moduleName, List<MyCenterModuleItem> items) {
        this.title = title;
        this.items = items;
    }

    public List<MyCenterModuleItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public static MyCenterModule fromWrapper(FZMycenterWrapper wrapper, List<MyCenterModuleItem> items) {
        return new MyCenterModule(wrapper.title, wrapper.module, items);
    }
}
