package com.netease.yunxin.report.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Stand-in for the yunxin report SDK's file helper (obfuscated as report.a.d in the SDK). */
public class d_2 {
    /** Zips the files, each under its own name, into zipPath. */
    public static void a(List<String> files, String zipPath) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (String path : files) {
                File file = new File(path);
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        zip.write(buffer, 0, n);
                    }
                }
                zip.closeEntry();
            }
        }
    }

    /** Deletes the file or directory tree. */
    public static void a(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        file.delete();
    }
}
