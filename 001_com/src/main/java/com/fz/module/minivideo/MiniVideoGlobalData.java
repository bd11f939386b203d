/*
 * Eagerly created singleton that holds one shared item list by reference, next to a static
 * current-position value.
 */
package com.fz.module.minivideo;

import com.fz.module.minivideo.list.MiniVideoListItem;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MiniVideoGlobalData {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static MiniVideoGlobalData instance = new MiniVideoGlobalData();

  private MiniVideoGlobalData() {}

  public static MiniVideoGlobalData getInstance() {
    return instance;
  }

  private List<MiniVideoListItem> items;

  /**
   * Stores the caller's list itself, so later changes the caller makes to it are seen through
   * getItems.
   */
  public void setItems(List<MiniVideoListItem> items) {
    this.items = items;
  }

  public List<MiniVideoListItem> getItems() {
    return items;
  }

  /**
   * Static, so it belongs to the class and not to the instance.
   */
  public static int currentPosition;
}
