/*
 * Orders File objects by last-modified time, oldest first, returning -1, 0 or 1, so that sorting
 * puts the files to delete at the front of the array.
 */
package cn.fenvoro.cache;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {

	final CrashHandler2 handler;

	LastModifiedComparator(CrashHandler2 crashHandler2) {
        this.handler = crashHandler2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        if (file.lastModified() > file2.lastModified()) {
            return 1;
        }
        if (file.lastModified() < file2.lastModified()) {
            return -1;
        }
        return 0;
    }
}
