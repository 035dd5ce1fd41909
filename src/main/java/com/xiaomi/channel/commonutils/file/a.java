/*
 * Static file and stream helpers. They cover null-tolerant close methods that swallow IOException,
 * a recursive zipper for a file or directory tree, an in-memory GZIP compressor, and a method that
 * drains an InputStream into a byte array. The two-argument zip method opens the archive, hands it
 * to the recursive writer and closes it through the OutputStream helper. The recursive writer and
 * the drain method close their inputs through the same helpers.
 */
package com.xiaomi.channel.commonutils.file;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.xiaomi.channel.commonutils.logger.b;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.Date;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.ZipFileFilter;

public class a {
    /**
     * Lowercase extensions of five image formats.
     */
    public static final String[] a = {"jpg", "png", "bmp", "gif", "webp"};

    public static void a(ParcelFileDescriptor fd) {
        if (fd != null) {
            try {
                fd.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Overwrites zip (append is false) and writes inputFile under an empty base name. A plain file
     * therefore becomes one entry named <millis>.txt, and a directory's children sit at the
     * archive root. FileNotFoundException is ignored silently and other IOExceptions are logged.
     * An opened stream is flushed and closed in finally.
     */
    public static void a(File zip, File inputFile) {
        ZipOutputStream outputStream = null;
        try {
            outputStream = new ZipOutputStream(new FileOutputStream(zip, false));
            a(outputStream, inputFile, null, null);
        } catch (FileNotFoundException e) {
        } catch (IOException e2) {
            com.xiaomi.channel.commonutils.logger.b.a(new StringBuilder("zip file failure + ").append(e2.getMessage()).toString());
        } finally {
            a((OutputStream) outputStream);
        }
    }

    public static void a(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Flush and close are tried separately, so a failed flush still lets close run; both failures
     * are swallowed.
     */
    public static void a(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.flush();
            } catch (IOException e) {
            }
            try {
                outputStream.close();
            } catch (IOException e2) {
            }
        }
    }

    public static void a(Reader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
            }
        }
    }

    public static void a(Writer writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Writes inputFile into outputStream under baseName and leaves the zip stream open for the
     * caller. A directory first gets its own entry ending in a separator. Then each child from
     * inputFilter (or every child) is written with a null filter, and children accepted by
     * ZipFileFilter are written again with inputFilter passed on. An IOException is logged and
     * ends this call.
     */
    public static void a(ZipOutputStream outputStream, File inputFile, String baseName, FileFilter inputFilter) {
        InputStream inputStream = null;
        try {
            if (baseName == null) {
                baseName = "";
            }
            Date tempName;
            if (inputFile.isDirectory()) {
                File[] files;
                String fileSeparator;
                int i2;
                if (inputFilter != null) {
                    files = inputFile.listFiles(inputFilter);
                } else {
                    files = inputFile.listFiles();
                }
                // With an empty baseName this entry is just the separator, "/" on Android.
                outputStream.putNextEntry(new ZipEntry(new StringBuilder().append(baseName).append(File.separator).toString()));
                // The child prefix is empty at the root, otherwise baseName plus a separator, so
                // child x.txt under base logs becomes logs/x.txt.
                if (TextUtils.isEmpty(baseName)) {
                    fileSeparator = "";
                } else {
                    fileSeparator = new StringBuilder().append(baseName).append(File.separator).toString();
                }
                for (i2 = 0; files != null && i2 < files.length; i2++) {
                    a(outputStream, files[i2], new StringBuilder().append(fileSeparator).append(files[i2].getName()).toString(), null);
                }
                File[] listFiles = inputFile.listFiles(new ZipFileFilter());
                if (listFiles != null) {
                    int length = listFiles.length;
                    for (i2 = 0; i2 < length; i2 += 1) {
                        File file2 = listFiles[i2];
                        // These names put a second separator after the prefix, so a child sub
                        // under logs becomes logs//sub.
                        a(outputStream, file2, new StringBuilder().append(fileSeparator).append(File.separator).append(file2.getName()).toString(), inputFilter);
                    }
                    return;
                }
                return;
            }
            // A file reached with no base name, as from the two-argument method, is stored as the
            // current epoch milliseconds plus .txt instead of its own name.
            if (TextUtils.isEmpty(baseName)) {
                tempName = new Date();
                outputStream.putNextEntry(new ZipEntry(new StringBuilder().append(String.valueOf(tempName.getTime())).append(".txt").toString()));
            } else {
                outputStream.putNextEntry(new ZipEntry(baseName));
            }
            inputStream = new FileInputStream(inputFile);
            // Copies in 1024-byte chunks until read returns -1; the finally block then closes the
            // file input.
            byte[] buf = new byte[1024];
            while (true) {
                int len = inputStream.read(buf);
                if (len != -1) {
                    outputStream.write(buf, 0, len);
                } else {
                    return;
                }
            }
        } catch (IOException e) {
            b.d(new StringBuilder("zipFiction failed with exception:").append(e.toString()).toString());
        } finally {
            a(inputStream);
        }
    }

    /**
     * Compresses bytes with GZIP in memory. finish and close must come before toByteArray, because
     * they write the remaining deflated data and the trailer. On any exception the input array
     * itself is returned, so the result may be uncompressed.
     */
    public static byte[] a(byte[] bytes) {
        byte[] result;
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(output);
            gZIPOutputStream.write(bytes);
            gZIPOutputStream.finish();
            gZIPOutputStream.close();
            result = output.toByteArray();
            output.close();
            return result;
        } catch (Exception e) {
            result = bytes;
            return result;
        }
    }

    /**
     * Reads in to its end in 8192-byte chunks and returns all bytes read; a read of 0 also ends
     * the loop. On an exception it prints the stack trace and returns null. The finally block
     * closes both in and the buffer on every path, so the caller's stream is closed afterwards.
     */
    public static byte[] b(InputStream in) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] temp = new byte[8192];
        try {
            while (true) {
                int read = in.read(temp, 0, temp.length);
                if (read <= 0) {
                    return baos.toByteArray();
                }
                baos.write(temp, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a(in);
            a(baos);
        }
        return null;
    }
}
