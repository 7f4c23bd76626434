/*
 * Measures and empties the app cache directory, together with Glide's image caches. The class
 * keeps no state and is reached through one shared instance.
 */
package com.evvaren.frulttree.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除 (图片缓存在应用的 cache 目录)
 */
public class CacheUtil {
    private static final CacheUtil instance = new CacheUtil();

    public static CacheUtil getInstance() {
        return instance;
    }

    public String getCacheSize(Context context) {
        return formatSize(getFolderSize(context.getCacheDir()));
    }

    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        // Glide requires clearMemory on the main thread and clearDiskCache off it. On the main
        // thread the disk clearing therefore moves to a new thread; from any other thread only the
        // disk cache is cleared, and directly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(appContext).clearMemory();
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
        deleteFolderFile(appContext.getCacheDir());
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            // listFiles returns null for a plain file or for a directory that can't be listed; the
            // entry's own length is then counted.
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    private void deleteFolderFile(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that still
                // has entries; the cache directory itself is kept.
                deleteFolderFile(f);
            }
            f.delete();
        }
    }

    private String formatSize(long size) {
        // Example: 1536 bytes gives 1.5 kb and "1.50KB"; anything under 1024 bytes reports "0K";
        // 3145728 bytes gives "3.00MB".
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
