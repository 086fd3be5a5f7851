/*
 * Returns a per-installation identifier kept in a file in the app's files directory. The value is
 * created at random on first use and cached in memory for the rest of the process.
 */
package com.zaltano.framework.util;

import android.content.Context;

import com.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
    private static String cachedId = null;

    private static final String fileName = "INSTALLATION";

    /**
     * Synchronized so that concurrent first calls create the file only once. A null context falls
     * back to MyApplication.getAppContext(). Any I/O failure is rethrown as a RuntimeException and
     * leaves the cache empty, so the next call retries.
     */
    public synchronized static String getInstallationId(Context context) {

        if(context == null) {
           context = MyApplication.getAppContext();
        }

        if (cachedId == null) {

            File installationFile = new File(context.getFilesDir(), fileName);

            try {
                if (!installationFile.exists()) {
                    cachedId = writeId(installationFile);
                } else {
                    cachedId = readId(installationFile);
                }

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        return cachedId;
    }

    private static String readId(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();

        return new String(bytes);
    }

    private static String writeId(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        String id = generateId();
        out.write(id.getBytes());
        out.close();

        return id;
    }

    /**
     * Two copies of the same 32-hex-digit UUID, giving a 64-character id.
     */
    private static String generateId() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        return uuid + uuid;
    }

}
