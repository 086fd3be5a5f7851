/*
 * Extracts every entry of the zip file at zipPath into the directory unzipPath, reading entries in
 * order from one ZipInputStream. Directory entries are created with mkdirs. File entries get their
 * parent folders created and are then copied in 4 KB chunks. A failure on a single entry is
 * printed and the loop moves on to the next entry. Nothing is returned, so callers cannot tell
 * whether extraction succeeded.
 */
package com.zaltano.framework.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    public static void unzip(String zipPath, String unzipPath) {
        try {
            FileInputStream fileInputStream = new FileInputStream(zipPath);
            ZipInputStream inZip = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry;
            String szName = "";

            while ((zipEntry = inZip.getNextEntry()) != null) {
                try {
                    AspLog.info("unzip: ", "=" + zipEntry);
                    byte[] buffer = new byte[1024 * 4];
                    szName = zipEntry.getName();

                    // The separator appended in the check below makes a sibling path fail the
                    // prefix test: with unzipPath "/out", a file "/out2/a" does not start with
                    // "/out/".
                    File file = new File(unzipPath + "/" + szName);
                    // Skip entries that would be written outside the target directory
                    if (!file.getCanonicalPath().startsWith(new File(unzipPath).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // For an entry name without folders, the parent is unzipPath itself.
                    File directory = new File(file.getParent());
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    FileOutputStream fileOutputStream = new FileOutputStream(file);

                    BufferedOutputStream out = new BufferedOutputStream(fileOutputStream, 1024 * 4);
                    int bytesRead;
                    // read returns -1 at the end of the current entry, not the whole archive, so
                    // this loop copies exactly one entry.
                    while ((bytesRead = inZip.read(buffer, 0, buffer.length)) != -1) {
                        out.write(buffer, 0, bytesRead);
                    }
                    out.flush();
                    out.close();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            inZip.close();

        } catch (Exception ex) {
            // Reached when opening the file or reading the next entry header fails, which ends
            // extraction.
            ex.printStackTrace();
        }
    }

}
