/*
 * Holds a list of filter tags and a map from tag to tag value.
 */
package refactor.business.main.home.homepage.bean;

import java.util.List;
import java.util.Map;

import refactor.common.baseUi.filterTag.view.FZIFilterTag;

public class HotSortEntity {
    public List<FZIFilterTag> filterTags;
    public Map<FZIFilterTag, FZIFilterTag.IValue> tagValues;
}
