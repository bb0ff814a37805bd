/*
 * Computes MD5 digests as lowercase hex strings, either from a String or from a whole InputStream.
 * Each digest byte becomes two hex digits, so a result is always 32 characters long. Both methods
 * print any caught exception and return null instead of throwing, so callers must check for null.
 * The stream version reads the stream to its end and closes it.
 */
package com.calletor.solaiot.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 加密字符串
     */
    public static String encode(String str) {
        //根据MD5算法生成MessageDigest对象
        try {
            // Algorithm names are looked up case-insensitively by the Java security providers, so
            // "md5" finds the same algorithm as "MD5" below. getBytes() uses the platform default
            // charset.
            MessageDigest digest = MessageDigest.getInstance("md5");
            //获取要加密的字节数组
            byte[] bytes = digest.digest(str.getBytes());

            //生成32位长的16进制整数
            StringBuffer buffer = new StringBuffer();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and then
                // "ff". Without the mask, Integer.toHexString(-1) would give "ffffffff".
                int number = b & 0xff;
                String hexString = Integer.toHexString(number);

                //不足两位补0
                if (hexString.length() == 1) {
                    // Values below 16 yield a single digit, e.g. 10 gives "a", which is padded to
                    // "0a" so every byte takes exactly two characters.
                    buffer.append("0" + hexString);
                } else {
                    buffer.append(hexString);
                }
            }
            return buffer.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }


    public static String encode(InputStream is) {
        try {
            // 1、指定加密算法类型
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // 2、将需要被加密的数据传递给指定对象（加料）
            byte[] buffer = new byte[1024 * 8];
            int len = -1;
            // Reads up to 8 KB per pass and feeds only the len bytes actually read; read returns
            // -1 at end of stream, which ends the loop.
            while ((len = is.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            // 3、调用digest()方法得到加密后的结果（搅拌）
            byte[] result = digest.digest();
            StringBuffer buffer2 = new StringBuffer();
            for (byte b : result) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    buffer2.append("0");
                }
                buffer2.append(str);
            }
            // 标准的md5加密后的结果
            return buffer2.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            try {
                // The stream is closed whether hashing succeeded or failed, so the caller cannot
                // read from it after this method returns.
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }
}
