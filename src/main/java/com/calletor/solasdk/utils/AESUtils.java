/*
 * AES in CBC mode with PKCS5 padding, behind a shared instance chosen by key string, plus hex and
 * MD5 helpers. getInstance rebuilds the static instance whenever the requested key differs from
 * the static currentKey, which every constructor overwrites. encrypt and decrypt convert text
 * through UTF-8 and Base64 around encryptBytes and decryptBytes. The hex helpers format digests
 * for the string and file MD5 methods, which memory-map the file before hashing.
 */
package com.calletor.solasdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密解密
 */
public class AESUtils {
    public static final String TAG = "AESUtils";
    /*秘钥*/
    public final static String KEY = "PLACEHOLDER_KEY_";
    public static AESUtils instance;
    public static String currentKey = "";
    /**
     * Built from currentKey's default-charset bytes; Cipher.init rejects a key whose byte length
     * is not 16, 24 or 32 with InvalidKeyException.
     */
    public final SecretKeySpec keySpec;
    public final IvParameterSpec ivSpec;

    /**
     * 初始化AES秘钥
     */
    public AESUtils() {
        // getInstance compares requested keys against this static value, so any direct
        // construction also changes what later getInstance calls compare with.
        currentKey = KEY;
        keySpec = new SecretKeySpec(currentKey.getBytes(), "AES");
        ivSpec = new IvParameterSpec(new byte[16]);
    }

    public static AESUtils getInstance() {
        // Example: after getInstance("k2") currentKey is "k2", so a plain getInstance() sees a
        // mismatch with KEY and builds a new default-key instance.
        if (instance == null || !currentKey.equals(KEY)) {
            instance = new AESUtils();
        }
        return instance;
    }

    public static AESUtils getInstance(String key) {
        if (instance == null || !currentKey.equals(key)) {
            instance = new AESUtils(key);
        }
        return instance;
    }

    public AESUtils(String key) {
        currentKey = key;
        keySpec = new SecretKeySpec(currentKey.getBytes(), "AES");
        ivSpec = new IvParameterSpec(new byte[16]);
    }

    public final byte[] encryptBytes(byte[] bytes) throws Exception {
        Cipher cipher = null;
        // A fresh Cipher per call keeps callers from sharing cipher state; decryptBytes inverts
        // this only with the same key and the same fixed IV.
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(bytes);
    }

    public final byte[] decryptBytes(byte[] bytes) throws Exception {
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        return cipher.doFinal(bytes);
    }

    /**
     * Seeds a SHA1PRNG from the named provider with the given bytes and draws a 128-bit key,
     * returned as 16 encoded bytes.
     */
    public final byte[] deriveKey(byte[] seed) throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        final int KEY_SIZE = 128;
        SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        random.setSeed(seed);
        generator.init(KEY_SIZE, random);
        return generator.generateKey().getEncoded();
    }

    public String encrypt(String clearText) {

        byte[] bytes = null;
        try {
            bytes = encryptBytes(clearText.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Carriage returns and line feeds the encoder may insert are stripped so the result is a
        // single line.
        String result = Base64Encoder.encode(bytes).replace("\r", "")
                .replace("\n", "");
        return result;
    }

    public synchronized String decrypt(String encryptedText) {
        if (encryptedText == null) return null;
        try {
            byte[] bts = decryptBytes(Base64Decoder.decodeToBytes(encryptedText));

            return new String(bts, "utf-8");
        } catch (Exception e) {
            // Any failure, such as input that is not Base64 or was encrypted under another key,
            // returns the input unchanged.
            return encryptedText;
        }
    }

    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexRange(bytes, 0, bytes.length);
    }

    public static String bytesToHexRange(byte[] bytes, int offset, int length) {
        // Each byte becomes two chars, hence capacity 2 * length; offset + length must not pass
        // the array end.
        StringBuffer stringbuffer = new StringBuffer(2 * length);
        int i = offset;
        for (int j = (offset + length); i < j; i++) {
            // Masking before shifting keeps negative bytes in range: byte 0xAB (-85) gives high
            // nibble 10, which is 'a', and low nibble 0xB, which is 'b', so "ab".
            char c0 = hexDigits[(bytes[i] & 0xf0) >> 4];// 取字节中高 4 位的数字转换
            char c1 = hexDigits[bytes[i] & 0xf];// 取字节中低 4 位的数字转换
            stringbuffer.append(c0);
            stringbuffer.append(c1);
        }
        return stringbuffer.toString();
    }

    /**
     * Hashes the default-charset bytes with MD5 and returns 32 lowercase hex chars, or null if
     * anything throws.
     */
    public static String encode(String encryptkey) {
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
            localMessageDigest.update(encryptkey.getBytes());
            return getEncode32(localMessageDigest);
        } catch (Exception localException) {
        }
        return null;
    }

    public static String getEncode32(MessageDigest digest) {
        StringBuilder localStringBuilder = new StringBuilder();
        for (byte b : digest.digest()) {
            int i = 0xFF & b;//避免byte是负数
            // Since >> binds tighter than &, this is 0xF & (i >> 4); writing both nibbles keeps
            // leading zeros, so byte 0x0A becomes "0a" and a 16-byte MD5 gives 32 chars.
            localStringBuilder.append(Integer.toHexString(0xF & i >> 4));
            localStringBuilder.append(Integer.toHexString(0xF & i));
        }
        return localStringBuilder.toString();
    }

    public static String getMd5ByFile(String filePath) {
        String value = null;
        File file = new File(filePath);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is mapped read-only instead of streamed; any failure here or in
            // hashing returns an empty string instead of throwing.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // BigInteger drops leading zeros, so %032x pads back to 32 digits: a digest starting
            // 0x00 0x1f still yields "001f...".
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Same lowercase hex MD5 as getMd5ByFile but built with bytesToHex, and I/O errors propagate
     * as IOException instead of an empty string.
     */
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest = null;
        FileInputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            digest.update(byteBuffer);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                in.close();
            }
        }
        return bytesToHex(digest.digest());
    }
}
