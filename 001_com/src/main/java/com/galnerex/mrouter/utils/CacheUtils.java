/*
 * Picks an app storage directory and creates directories on disk, using two independent static
 * helpers that share no state.
 */
package com.galnerex.mrouter.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {
  private static DecimalFormat integerFormat = new DecimalFormat("#0");
  private static DecimalFormat decimalFormat = new DecimalFormat("#0.#");

  /**
   * Prefers the app's external files directory and falls back to internal files storage when the
   * external one is null or missing.
   */
  public static File getStorageDir(Context context) {
    File folder = context.getExternalFilesDir(null);
    if (folder != null && folder.exists()) {
      return folder;
    }
    return context.getFilesDir();
  }

  /**
   * Returns true whenever the path was absent before the call, whatever mkdirs reported, and false
   * when it already existed.
   */
  public static boolean createDirectory(String dir) {
    boolean createSucceed = false;
    File folder = new File(dir);
    if (!folder.exists()) {
      folder.mkdirs();
      createSucceed = true;
    }
    return createSucceed;
  }
}
