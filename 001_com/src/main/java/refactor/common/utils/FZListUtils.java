/*
 * A null-tolerant emptiness check for lists: both null and size zero count as empty.
 */
package refactor.common.utils;

import java.util.List;

public final class FZListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }
}
