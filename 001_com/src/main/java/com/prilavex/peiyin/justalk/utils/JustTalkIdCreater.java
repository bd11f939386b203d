package com.prilavex.peiyin.justalk.utils;

import android.text.TextUtils;

/**
 * JusTalk ids of teacher calls: a type prefix ("f" foreign teacher, "c" Chinese teacher), the
 * teacher's id and the user's id, joined by "_".
 */
public class JustTalkIdCreater {
    private static final String FOREIGN = "f";
    private static final String CHINESE = "c";

    public static String createForeignTeacherId(int teacherId, int userId) {
        return FOREIGN + "_" + teacherId + "_" + userId;
    }

    public static String createChineseTeacherId(int teacherId, int userId) {
        return CHINESE + "_" + teacherId + "_" + userId;
    }

    /**
     * The teacher's id in the JusTalk id, or -1 when the id is not one of the forms above.
     */
    public static int getUserId(String justTalkId) {
        if (TextUtils.isEmpty(justTalkId)) {
            return -1;
        }
        String[] parts = justTalkId.split("_");
        if (parts.length != 3) {
            return -1;
        }
        try {
            return Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * True when the id is a foreign teacher's.
     */
    public static boolean getUserType(String justTalkId) {
        return justTalkId != null && justTalkId.startsWith(FOREIGN + "_");
    }
}
