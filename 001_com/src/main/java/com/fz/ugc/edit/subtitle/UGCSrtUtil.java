/*
 * Converts between SRT text and lists of UGCSrt. parse reads the text line by line: each timing
 * line starts an entry, and the text lines that follow are collected until a blank line. toSrt
 * writes the entries back out, and millis and time convert between the four time fields and
 * milliseconds.
 */
package com.fz.ugc.edit.subtitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes subtitles in the SRT format: a number, "hh:mm:ss,mmm --> hh:mm:ss,mmm", the
 * text lines, and a blank line.
 */
public class UGCSrtUtil {

    /**
     * Allows a comma or a dot before the milliseconds and any spacing around the arrow; groups 1
     * to 4 are the start's hours, minutes, seconds and milliseconds, and groups 5 to 8 are the
     * end's.
     */
    private static final Pattern TIME = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");

    public static List<UGCSrt> parse(String srt) {
        List<UGCSrt> list = new ArrayList<>();
        UGCSrt current = null;
        // Carriage returns are removed first so that CRLF text splits into the same lines as LF
        // text.
        for (String line : srt.replace("\r", "").split("\n")) {
            Matcher m = TIME.matcher(line);
            // find is used, so a timing line with other text around it still starts an entry; the
            // number line before it is skipped because current is null there.
            if (m.find()) {
                current = new UGCSrt();
                current.startTime = millis(m, 1);
                current.endTime = millis(m, 5);
                list.add(current);
            } else if (line.trim().isEmpty()) {
                // A blank line closes the entry, so text lines after it are dropped until the next
                // timing line.
                current = null;
            } else if (current != null) {
                current.subtitles.add(line);
            }
        }
        return list;
    }

    public static String toSrt(List<UGCSrt> srts) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < srts.size(); i++) {
            UGCSrt srt = srts.get(i);
            // Entries are renumbered from 1 in list order, whatever numbers the parsed text had.
            builder.append(i + 1).append('\n')
                    .append(time(srt.startTime)).append(" --> ").append(time(srt.endTime)).append('\n');
            for (String line : srt.subtitles) {
                builder.append(line).append('\n');
            }
            builder.append('\n');
        }
        return builder.toString();
    }

    private static int millis(Matcher m, int group) {
        // Folds the fields into milliseconds: 01:02:03,456 gives ((1*60+2)*60+3)*1000+456 =
        // 3723456. The last field is added as written, so ",45" counts as 45 ms.
        return ((Integer.parseInt(m.group(group)) * 60 + Integer.parseInt(m.group(group + 1))) * 60
                + Integer.parseInt(m.group(group + 2))) * 1000 + Integer.parseInt(m.group(group + 3));
    }

    private static String time(int millis) {
        // Reverses millis: 3723456 gives 01:02:03,456.
        return String.format(Locale.US, "%02d:%02d:%02d,%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }
}
