package com.calletor.solaiot.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ConvertUtils;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 差异化实现 接收到对应的空调控制器数据  AES 解码 加密
 */
public class AirConditionControllerAesUtil {
    //CBC 模式 偏移量 保持一致
    public static final String VIPARA = "1111111111111111";//偏移量
    //AES Cipher 解密参数类型
    public static final String CIPHER_NO_PADDING = "AES/CBC/NoPadding";
    public static final String CIPHER_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    //编码格式
    public static final String CODE_TYPE = "GB2312";
    //AES key
    public static final String AES_KEY = "AES_KEY_AIRCON16";


    /**
     * AES 解密
     *
     * @param key     密钥 固定
     * @param content 解密内容
     * @return 明文 字节流
     * @throws Exception
     */
    public static byte[] decryptAes(final String key, final byte[] content) throws Exception {
        IvParameterSpec iv;// 加密算法的参数接口，IvParameterSpec是它的一个实现
        iv = new IvParameterSpec(VIPARA.getBytes(CODE_TYPE));//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        byte[] enCodeKey = key.getBytes(CODE_TYPE);//密钥 必须是16位
        SecretKeySpec skeySpec = new SecretKeySpec(enCodeKey, "AES");//AES秘钥
        Cipher cipher = null;//创建解密对象
        byte[] decryptBytesMessage = new byte[0];
        try {
            cipher = Cipher.getInstance(CIPHER_NO_PADDING);//AES密钥算法/模式/填充
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);//解密 密钥 向量
            decryptBytesMessage = cipher.doFinal(content);
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw e;
        }

        return decryptBytesMessage;
    }

    /**
     * AES 加密
     *
     * @param key     密钥
     * @param content 明文
     * @return 密文
     * @throws Exception
     */
    public static byte[] encryptAes(final String key, final byte[] content) throws Exception {
        IvParameterSpec iv;// 加密算法的参数接口，IvParameterSpec是它的一个实现
        iv = new IvParameterSpec(VIPARA.getBytes(CODE_TYPE));//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CODE_TYPE), "AES");//AES秘钥
        Cipher cipher = null;//创建加密对象
        cipher = Cipher.getInstance(CIPHER_PKCS5_PADDING);//加密方式AES密钥算法/模式/填充
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);//加密 密钥 向量
        return cipher.doFinal(content);
    }

    /**
     * 解密 传入字符串 输出字符串
     *
     * @param content 密文
     * @return 明文
     */
    public static String decrypt(final String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        String result = "";
        try {

            byte[] bytes = decryptAes(AES_KEY, ConvertUtils.hexString2Bytes(content));
             result = new String(bytes, CODE_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 加密 传入字符串 输出字符串
     *
     * @param content 明文
     * @return 密文
     */
    public static String encrypt(final String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        String result = null;
        try {
            byte[] bytes = encryptAes(AES_KEY, content.getBytes(CODE_TYPE));
             result = ConvertUtils.bytes2HexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
