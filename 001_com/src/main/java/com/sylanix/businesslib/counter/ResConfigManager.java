/*
 * Process-wide singleton map from string keys to integer counts. put returns the manager so calls
 * can be chained, and get reports 0 for any key never put.
 */
package com.sylanix.businesslib.counter;

import java.util.HashMap;

public class ResConfigManager {

  private static ResConfigManager instance;

  private HashMap<String, Integer> counts;

  private ResConfigManager() {
    counts = new HashMap<>();
  }

  public static ResConfigManager getInstance() {
    if (instance == null) {
      synchronized (ResConfigManager.class) {
        if (instance == null) {
          instance = new ResConfigManager();
        }
      }
    }
    return instance;
  }

  public ResConfigManager put(String key, int value) {
    counts.put(key,value);
    return this;
  }

  public int get(String key) {
    Integer count = counts.get(key);
    // For example, after put("a", 3), get("a") is 3 and get("b") is 0.
    return count == null ? 0 : count;
  }
}
