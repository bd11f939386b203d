/*
 * Tracks which tab in a list is selected and toggles each tab's status through
 * ITabView.changeStatus when the selection moves.
 */
package com.prilavex.peiyin.view;

import java.util.ArrayList;
import java.util.List;

public class TabViewHelper {
    /**
     * Starts at 0, so the first tab is taken as selected until changeTab moves it.
     */
    private int curTabIndex;
    private List<ITabView> tabViews = new ArrayList<ITabView>();
    public TabViewHelper(List<ITabView> tabViews) {
        this.tabViews = tabViews;
    }

    public void changeTab(int index){
        // Selecting the current tab again does nothing, so neither tab gets a redundant status
        // change.
        if(index != curTabIndex){
            tabViews.get(curTabIndex).changeStatus(false);
            tabViews.get(index).changeStatus(true);
            curTabIndex = index;
        }
    }
}
