/*
 * Signs charge SDK requests. signData fills in the common parameters. getSignToken sorts any
 * parameter map by key, joins the non-empty entries as key=value& pairs, appends the app secret
 * and returns the MD5 hex digest.
 */
package com.cydara.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Charge Sdk生成sign的工具类.
 */
public class ChargeSignUtil {

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";


    /**
     * 生成随机数据
     * @return  string
     */
    public static String createRandomData(){
        Random random = new Random();
        // Returns 0 to 999 unpadded, so the nonce suffix is one to three digits.
        return ""+random.nextInt(1000);
    }

    /**
     * Digest is over the platform-default bytes of str; a digest whose first byte is 0x0a yields
     * 31 hex characters instead of 32.
     */
    private static String getMD5Value(String str) {
        String md5value = "";

        try {
            // 生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 计算md5函数
            md.update(str.getBytes());
            // 将摘要转换成十六进制字符串（不补前导零）
            md5value = new BigInteger(1, md.digest()).toString(16);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return md5value;
    }

    /**
     * 按key排序拼接参数并加上密钥后计算MD5
     * @param data 待签名参数
     * @return 签名，失败时为null
     */
    public static String getSignToken(final Map<String,String> data){

        String retValue = null;

        try {
            List<Map.Entry<String, String>> infoIds = new ArrayList<>(data.entrySet());
            Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {

                    // A null key throws here, and the outer catch turns that into a null return.
                    return o1.getKey().toString().compareTo(o2.getKey());
                }
            });
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> m : infoIds) {

                if (m.getKey() != null) {
                    String key = m.getKey();
                    String value = m.getValue();
                    // Empty or null values are left out, so {b=2, a=1, c=} signs the text a=1&b=2&
                    // followed by the secret.
                    if (!TextUtils.isEmpty(value)){
                        value = value + "&";
                        key = key+"=";
                        stringBuilder.append(key).append(value);
                    }

                }
            }

            retValue = ChargeSignUtil.getMD5Value(stringBuilder.append(ChargeSignUtil.APP_SECRET).toString());

        } catch (Exception e) {
            retValue = null;
        }

        return retValue;
    }



    /**
     *
     * @return  sign data;
     */
    public static  Map<String,String> signData(){

        Map<String,String> signData = new HashMap<>();
        signData.put("app_key",APP_KEY);
        signData.put("format","json");
        signData.put("version","v2");
        signData.put("timestamp",System.currentTimeMillis()+"");
        // Two separate clock reads plus a random suffix: millis 1000 and 42 give 100042.
        signData.put("nonce",System.currentTimeMillis()+ createRandomData());
        return signData;
    }
}
