/*
 * Parses a UTF-8 .srt file into Srt objects. loadSrt groups trimmed non-blank lines into blocks,
 * and at each blank line or end of file it hands the block to parseBlock, which uses toMillis for
 * both timestamps. Ids are the number of entries already accepted, so they run from 0 without gaps
 * even when blocks are dropped. A read error is logged, and the entries parsed so far are
 * returned.
 */
package refactor.common.utils;

import com.fz.lib.logger.FZLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.dub.Srt;

/**
 * Reads an .srt subtitle file: blocks of an index line, a "00:00:08,965 --> 00:00:11,228" line and
 * the text lines, separated by blank lines. The first text line is the content, a second one the
 * title (translation).
 */
public class SrtHelper {

    public static List<Srt> loadSrt(String path) {
        List<Srt> srts = new ArrayList<>();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
            List<String> block = new ArrayList<>();
            String line;
            // The loop makes one more pass after readLine returns null, so the last block is
            // flushed even when the file has no trailing blank line.
            do {
                line = br.readLine();
                if (line != null && !line.trim().isEmpty()) {
                    block.add(line.trim());
                } else if (!block.isEmpty()) {
                    Srt srt = parseBlock(block, srts.size());
                    if (srt != null) {
                        srts.add(srt);
                    }
                    block.clear();
                }
            } while (line != null);
        } catch (IOException e) {
            FZLogger.error(e.getMessage());
        }
        return srts;
    }

    private static Srt parseBlock(List<String> block, int id) {
        // The index line is never read; a block needs timing and content lines, and without the
        // arrow it yields null, which loadSrt skips.
        if (block.size() < 3 || !block.get(1).contains("-->")) {
            return null;
        }
        String[] times = block.get(1).split("-->");
        // Lines after the fourth are ignored.
        String title = block.size() > 3 ? block.get(3) : null;
        return new Srt(id, toMillis(times[0]), toMillis(times[1]), block.get(2), title);
    }

    /**
     * "00:00:08,965" -> 8965.
     */
    private static int toMillis(String time) {
        // Periods become commas, so 00:00:08.965 parses too. Splitting gives hours, minutes,
        // seconds and millis: (0*60+0)*60+8 = 8 seconds, times 1000 plus 965 = 8965.
        String[] parts = time.trim().replace('.', ',').split("[:,]");
        return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 + Integer.parseInt(parts[2])) * 1000
                + Integer.parseInt(parts[3]);
    }
}
