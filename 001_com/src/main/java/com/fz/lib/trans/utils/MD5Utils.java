/*
 * Turns a string into its MD5 digest written as lower-case hexadecimal. md5 encodes the string
 * with the platform default charset, digest runs MessageDigest for the named algorithm, and
 * toHexString renders the bytes. The result always has two characters per byte, so MD5 gives 32.
 */
package com.fz.lib.trans.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Index i holds the lower-case hex character for the value i, from 0 to 15.
	 */
	private static final char[] HEX_DIGITS     = {'0', '1', '2', '3', '4',  
	      '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	
	/**
	 * 生成MD5串
	 * @param string 字符串
	 * @return MD5串
	 * @throws NoSuchAlgorithmException NoSuchAlgorithmException
	 */
	public static String md5(String string) throws NoSuchAlgorithmException {

		if (PatchProxy.isSupport(new Object[]{string}, null, changeQuickRedirect, true, 1346, new Class[]{String.class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{string}, null, changeQuickRedirect, true, 1346, new Class[]{String.class}, String.class);
		}

		// A null string throws NullPointerException here, and NoSuchAlgorithmException propagates
		// to the caller.
		return toHexString(digest(string.getBytes(), "MD5"));
	}

	/**
	 * 计算摘要
	 * @param b 字节数组
	 * @param algorithm 摘要算法名
	 * @return 摘要字节数组
	 * @throws NoSuchAlgorithmException NoSuchAlgorithmException
	 */
	private static byte[] digest(byte[] b, String algorithm) throws NoSuchAlgorithmException {

		if (PatchProxy.isSupport(new Object[]{b, algorithm}, null, changeQuickRedirect, true, 1347, new Class[]{byte[].class, String.class}, byte[].class)) {
			return (byte[]) PatchProxy.accessDispatch(new Object[]{b, algorithm}, null, changeQuickRedirect, true, 1347, new Class[]{byte[].class, String.class}, byte[].class);
		}

		MessageDigest md = MessageDigest.getInstance(algorithm);
		md.update(b); 
		return md.digest(); 
	}

	/**
	 * 字节数组转十六进制串
	 * @param b 字节数组
	 * @return 十六进制串
	 */
	private static String toHexString(byte[] b) {

		if (PatchProxy.isSupport(new Object[]{b}, null, changeQuickRedirect, true, 1348, new Class[]{byte[].class}, String.class)) {
			return (String) PatchProxy.accessDispatch(new Object[]{b}, null, changeQuickRedirect, true, 1348, new Class[]{byte[].class}, String.class);
		}

		StringBuilder sb = new StringBuilder(b.length * 2); 
		for (int i = 0; i < b.length; i++) { 
			// Masking before the unsigned shift keeps the index in 0–15 for negative bytes. Byte
			// 0xC3 (-61) gives (0xC3 & 0xf0) >>> 4 = 12, which is 'c', then 0xC3 & 0x0f = 3, which
			// is '3', so the output is "c3".
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]); 
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString(); 
	}
}
