/*
 * Stand-in for Fresco's FileCache (see Fresco.java): the disk cache of downloaded image bytes,
 * one file per URI in <app cache dir>/image_cache. SimpleDraweeView reads and writes it; the
 * settings screen reads its size, trims it and clears it.
 */
package com.facebook.cache.disk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Fresco's FileCache is an interface read and written through CacheKeys; this stub is a concrete
 * class keyed by URI string.
 */
public class FileCache {
    /**
     * These limits are fixed here; in Fresco they come from the DiskCacheConfig given to the
     * pipeline.
     */
    private static final long MAX_SIZE = 40L * 1024 * 1024;
    private static final long MIN_SIZE = 10L * 1024 * 1024;
    private static final Object LOCK = new Object();

    private final File directory;

    private FileCache(File directory) {
        this.directory = directory;
    }

    /* The cache of the app that context belongs to; every instance for one app shares the directory. */
    public static FileCache forContext(Context context) {
        return new FileCache(new File(context.getCacheDir(), "image_cache"));
    }

    public long getSize() {
        synchronized (LOCK) {
            long size = 0;
            for (File file : entries()) {
                size += file.length();
            }
            return size;
        }
    }

    /* Drops the least recently used entries until the cache holds at most its minimum size. */
    public void trimToMinimum() {
        trimTo(MIN_SIZE);
    }

    public void clearAll() {
        synchronized (LOCK) {
            for (File file : entries()) {
                file.delete();
            }
        }
    }

    /* The bytes kept for key, or null. */
    public byte[] read(String key) {
        synchronized (LOCK) {
            File file = fileFor(key);
            if (!file.isFile()) return null;
            try {
                InputStream in = new FileInputStream(file);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    file.setLastModified(System.currentTimeMillis());
                    return out.toByteArray();
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                return null;
            }
        }
    }

    /* Keeps data for key; the oldest entries go when the cache grows past its maximum size. */
    public void write(String key, byte[] data) {
        synchronized (LOCK) {
            if (!directory.isDirectory() && !directory.mkdirs()) return;
            File file = fileFor(key);
            File tmp = new File(directory, file.getName() + ".tmp");
            try {
                OutputStream out = new FileOutputStream(tmp);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                if (!tmp.renameTo(file)) tmp.delete();
            } catch (IOException e) {
                tmp.delete();
                return;
            }
        }
        trimTo(MAX_SIZE);
    }

    private void trimTo(long limit) {
        synchronized (LOCK) {
            File[] files = entries();
            long size = 0;
            for (File file : files) {
                size += file.length();
            }
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            for (int i = 0; i < files.length && size > limit; i++) {
                size -= files[i].length();
                files[i].delete();
            }
        }
    }

    private File[] entries() {
        File[] files = directory.listFiles();
        return files == null ? new File[0] : files;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(directory, name.toString());
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
