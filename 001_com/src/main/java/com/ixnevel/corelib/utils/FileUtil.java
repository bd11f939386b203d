/*
 * Computes free bytes on the data partition as the available block count times the block size,
 * both as long.
 */
package com.ixnevel.corelib.utils;

import android.os.Environment;
import android.os.StatFs;

public class FileUtil {
    /** Free bytes of the internal storage. */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
