/*
 * Copies a file from app-private storage into the shared MediaStore. The two front methods build a
 * timestamped display name and a MediaStore row: an MP4 video under DCIM/Camera, or a JPEG image
 * under Pictures. They insert that row and hand the returned Uri to the stream-copy overload,
 * which does the byte copy and turns any exception into false.
 */
package com.calletor.solaiot.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class FileUtil {

    /**
     * 拷贝沙盒文件到外部存储，图片视频拷贝方式不同，使用此方法需要区分，这里指定为拷贝到视频目录
     */
    public static boolean copySandFileToExternalUri(Context context, String fileName, String srcFileAbsolutePath, File sandFile) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added. No field is zero-padded, so 9:05:07 ends
        // the name with "9_5_7", and two calls within the same second produce the same name.
        String time = calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.get(Calendar.HOUR_OF_DAY) + "_" + calendar.get(Calendar.MINUTE) + "_" + calendar.get(Calendar.SECOND);
        fileName = fileName + "_" + time + ".mp4";
        ContentValues contentValues = new ContentValues();
        // The relative path is set only on R and newer; on earlier releases the row carries just
        // the name, MIME type and DATA path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera");
        }
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // DATA gets sandFile joined with the generated name; Images.Media.DATA names the shared
        // _data column that video rows also use.
        contentValues.put(MediaStore.Images.Media.DATA, new File(sandFile + File.separator + fileName).getAbsolutePath());
        ContentResolver mResolver = context.getContentResolver();
        Uri external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // insert returns the new row's Uri, or null if the provider rejects it; either value goes
        // straight to the copy overload.
        Uri insertUri = mResolver.insert(external, contentValues);
        return copySandFileToExternalUri(context, srcFileAbsolutePath, insertUri);
    }

    /**
     * Same steps as the video method, but with a .jpg name, MIME type image/JPEG, the images
     * collection and, on R and newer, the Pictures directory.
     */
    public static boolean copySandFileToExternalUri2(Context context, String fileName, String srcFileAbsolutePath, File sandFile) {
        Calendar calendar = Calendar.getInstance();
        String time = calendar.get(Calendar.YEAR) + "_" + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.DAY_OF_MONTH) + "_" + calendar.get(Calendar.HOUR_OF_DAY) + "_" + calendar.get(Calendar.MINUTE) + "_" + calendar.get(Calendar.SECOND);
        fileName = fileName + "_" + time + ".jpg";
        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
        contentValues.put(MediaStore.Images.Media.DATA, new File(sandFile + File.separator + fileName).getAbsolutePath());
        ContentResolver mResolver = context.getContentResolver();
        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri insertUri = mResolver.insert(external, contentValues);
        return copySandFileToExternalUri(context, srcFileAbsolutePath, insertUri);
    }

    /**
     * Streams the source into the target in 1024-byte chunks, flushing after each write. It
     * returns true whenever no exception is thrown, even when the source file does not exist and
     * nothing is copied. Any Throwable yields false.
     */
    public static boolean copySandFileToExternalUri(Context context, String srcFileAbsolutePath, Uri targetFileUri) {
        ContentResolver mResolver = context.getContentResolver();
        OutputStream out = null;
        FileInputStream in = null;
        try {
            out = mResolver.openOutputStream(targetFileUri);
            File file = new File(srcFileAbsolutePath);
            if (file.exists()) {
                in = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len = -1;
                // read returns -1 at end of file, and only the first len bytes are written because
                // the last chunk is usually shorter than the buffer.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
            }
            return true;
        } catch (Throwable e) {
            return false;
        } finally {
            // Both streams are closed whether or not the copy succeeded; an exception from close
            // is printed and does not change the value being returned.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
