/*
 * Encrypts and decrypts strings and bytes with AES in CBC mode with PKCS5 padding, and computes
 * lowercase hex MD5 digests of strings and files. One shared instance is kept, and its key is
 * chosen through getInstance. encrypt and decrypt wrap encryptBytes and decryptBytes, converting
 * UTF-8 text to and from Base64. The static currentKey is set by each constructor and tells
 * getInstance whether the held instance still matches the requested key.
 */
package com.calletor.solaiot.utils;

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

public class AESUtils {

	/**
	 * HOST is the key used by the no-argument constructor and by getInstance().
	 */
	public final static String HOST = "AES_KEY_HOST_16B";
	public final static String CLOUD = "AES_KEY_CLOUD_16";

	public final String TAG = "AESUtils";
	/**
	 * This is static, so it records the key of the most recently constructed instance, not of any
	 * one object; both getInstance methods compare against it to decide whether to rebuild.
	 */
	public static String currentKey = "";

	public static AESUtils getInstance() {
		// The instance is rebuilt whenever the last built key is not HOST, so calls that alternate
		// with another key replace the shared instance each time. References obtained earlier keep
		// their own key.
		if (instance == null || !currentKey.equals(HOST)) {
			instance = new AESUtils();
		}
		return instance;
	}

	public static AESUtils getInstance(final String key) {
		if (instance == null || !currentKey.equals(key)) {
			instance = new AESUtils(key);
		}
		return instance;
	}

	public static AESUtils instance;

	public final SecretKeySpec keySpec;
	public final IvParameterSpec ivSpec;

	public AESUtils(final String key) {
		currentKey = key;
		keySpec = new SecretKeySpec(key.getBytes(), "AES");
		// The IV is fixed for each instance, so decryptBytes can reverse encryptBytes without the
		// IV travelling with the ciphertext.
		ivSpec = new IvParameterSpec(new byte[16]);
	}

	public AESUtils() {
		currentKey = HOST;
		keySpec = new SecretKeySpec(currentKey.getBytes(), "AES");
		ivSpec = new IvParameterSpec(new byte[16]);
	}

	/**
	 * 加密
	 * 
	 * @param content 需要加密的内容
	 */
	public String encrypt(final String content) {
		// Null input yields an empty string rather than an exception.
		if(content==null){
			return "";
		}
		byte[] bytes = null;

		try {
			bytes = encryptBytes(content.getBytes("utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// CR and LF are stripped from the encoder output so the Base64 text stays on one line.
		return Base64Encoder.encode(bytes).replace("\r", "").replace("\n", "");
	}

	public final byte[] encryptBytes(final byte[] content) throws Exception {
		// A new Cipher is created on each call, so no cipher state is shared between calls. PKCS5
		// padding always adds 1 to 16 bytes: 5 input bytes give 16 output bytes, and 16 give 32.
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		return cipher.doFinal(content);
	}

	public synchronized String decrypt(final String content) {
		if(content == null){
			return null;
		}
		try {
			final byte[] content_ = Base64Decoder.decodeToBytes(content);
			final byte[] bytes = decryptBytes(content_);
			return new String(bytes, "utf-8");
		} catch (final Exception e) {
			// Any failure returns the input unchanged, including input that is not Base64 or was
			// encrypted with another key. Callers therefore get the original text back and cannot
			// tell it apart from a successful decryption.
			return content;
		}
	}

	public final byte[] decryptBytes(final byte[] content) throws Exception {
		final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		return cipher.doFinal(content);
	}

	public final byte[] deriveKey(final byte[] seed) throws Exception {
		final KeyGenerator kg = KeyGenerator.getInstance("AES");
		// This throws if no provider named Crypto is registered. kg.init with 128 makes the
		// encoded key 16 bytes long.
		final SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		sr.setSeed(seed);
		kg.init(128, sr);
		return kg.generateKey().getEncoded();
	}


	/**
	 * 用来将字节转换成 16 进制表示的字符
	 */
	protected static char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String bytesToHex(final byte[] bytes) {
		return bytesToHexRange(bytes, 0, bytes.length);
	}

	public static String bytesToHexRange(final byte[] bytes, int start, int length) {
		final StringBuffer ret = new StringBuffer(length * 2);
		final int end = start + length;
		// Callers must keep start+length within the array. A length of 0 returns an empty string.
		while (start != end) {
			// Masking before the shift keeps negative bytes in 0..15. For example, 0xA7 gives
			// index 10 ('a') and then 7, so the output is "a7".
			ret.append(hexDigits[(bytes[start] & 0xf0) >> 4]);
			ret.append(hexDigits[bytes[start] & 0x0f]);
			start++;
		}

		return ret.toString();
	}
	public static String encode(String content) {
		MessageDigest messageDigest;
		String encode = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			// This uses the platform default charset. A null content, or any other exception,
			// leaves encode null, and that null is returned.
			messageDigest.update(content.getBytes());
			encode = getEncode32(messageDigest);
		} catch (Exception e) {

		}
		return encode;
	}

	public static String getEncode32(MessageDigest messageDigest) {
		StringBuilder builder = new StringBuilder();
		for (byte b : messageDigest.digest()) {// 32位的加密
			// Masking after the shift undoes sign extension: b = -1 gives 15 and 15, so "ff". A
			// 16-byte digest gives 32 characters.
			builder.append(Integer.toHexString((b >> 4) & 0xf));
			builder.append(Integer.toHexString(b & 0xf));
		}
		return builder.toString();
	}

	/**
	 * 计算文件的MD5，32位
	 * @param file 文件
	 * @return md5计算结果
	 * @throws IOException 文件不存在的情况
	 */
	public static String getFileMD5String(File file) throws IOException {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			FileInputStream in = new FileInputStream(file);
			try {
				FileChannel ch = in.getChannel();
				// The whole file is mapped read-only and digested in one update. The stream is
				// closed in finally even if mapping fails, and a missing file surfaces as the
				// declared IOException.
				MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
				messageDigest.update(byteBuffer);
			} finally {
				in.close();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return bytesToHex(messageDigest.digest());
	}
	
	/**
	 * 获取文件MD5
	 */
	public static String getMd5ByFile(String  path) {
		String value = "";
		File file = new File(path);
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			MappedByteBuffer byteBuffer = in.getChannel().map(
					FileChannel.MapMode.READ_ONLY, 0, file.length());
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(byteBuffer);
			BigInteger bi = new BigInteger(1, md5.digest());
			// BigInteger drops leading zero bytes, so %032x pads the result back to 32 lowercase
			// digits; a digest starting 0x0f still starts "0f". The output matches
			// getFileMD5String for the same file.
			value = String.format("%032x", bi);
		} catch (Exception e) {
			// Unlike getFileMD5String, every failure here is swallowed and the initial value is
			// returned.
			e.printStackTrace();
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
}
