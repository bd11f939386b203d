/*
 * Extracts a zip into a folder and packs a folder's files into a zip, streaming through 8 KB
 * buffers. Entry names use "/" and are relative to the folder on both sides, so zipping
 * recursively and unzipping give the same files at the same relative paths.
 */
package refactor.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives of the drafts.
 */
public class FZZipUtil {

    /**
     * Extracts every entry of zipPath below outDir, creating the folders it names.
     */
    public static void unzipFile(String zipPath, String outDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            // Canonical paths resolve ".." and symbolic links, so the check below compares real
            // locations.
            String base = new File(outDir).getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(outDir, entry.getName());
                String path = file.getCanonicalPath();
                // Rejects entries that resolve outside outDir, such as "../x.txt"; the separator
                // suffix keeps a sibling like "out2" from passing as inside "out". Earlier entries
                // stay written.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Entry is outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An entry's folders may not be listed before its files, so they are created here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // in.read ends at the end of the current entry, so this loop copies exactly
                    // one entry.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /**
     * Packs the files of srcDir into zipPath, named relative to srcDir (the folder itself is not an
     * entry); with recursive, the files of its subfolders too.
     */
    public static void zip(String srcDir, String zipPath, boolean recursive) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addFiles(out, new File(srcDir), "", recursive);
        }
    }

    private static void addFiles(ZipOutputStream out, File dir, String prefix, boolean recursive) throws IOException {
        File[] files = dir.listFiles();
        // A missing or unreadable folder adds nothing.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file.isDirectory()) {
                if (recursive) {
                    // Nested names carry their folder path, such as "sub/a.txt"; without
                    // recursive, subfolders are skipped.
                    addFiles(out, file, prefix + file.getName() + "/", true);
                }
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (FileInputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            out.closeEntry();
        }
    }
}
