package com.prilavex.peiyin.Room;

import com.welvonor.publicutils.security.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 
 * 口令编码，解码；通过相同的编码规则解码可以还原。
 * Base64编码后的字符串与秘钥逐字符交错拼接，较长一方的剩余部分追加在末尾。
 * 解码时取奇数位字符还原Base64字符串。
 *
 */
public class SecrectKey {
	
	public static String enSecrectKey(String str,String scretkey){
		
		if (str == null || scretkey == null) {
			return null;
		}
		
		String encStr = Base64.encode(str.getBytes());
		
		if (encStr == null) {
			return null;
		}
		
		int encStrLen = encStr.length();
		int scretkeyLen =scretkey.length();
		String scretStr = "";
		int len = 0;
		if (encStrLen > scretkeyLen) {
			len = encStrLen;
		}else {
			len = scretkeyLen;
		}
		
		// Example: encoded "abcd" with key "XY" yields "aXbYcd".
		for (int i = 0; i < len; i++) {
			
			if (i == encStrLen) {
				scretStr=scretStr + scretkey.substring(i);
				break;
			}
			
			if (i == scretkeyLen) {
				scretStr=scretStr+ encStr.substring(i);
				break;
			}
			scretStr=scretStr+ encStr.charAt(i)+scretkey.charAt(i);
		}
		
		try {
			// The output uses the URL-safe alphabet with padding stripped, which decSecrectKey
			// undoes by mapping the characters back and re-padding.
			return scretStr.replace("+", "-").replace("/", "_").replace("=", "");
		} catch (NullPointerException e) {
		}
		
		return "";
	}
	
	
	public static String decSecrectKey(String str,String scretkey){
		
		if (str == null) {
			return null;
		}
		
		String temStr = "";
		try {
			temStr = str.replaceAll("-", "+").replaceAll("_", "/");
		} catch (NullPointerException e) {
			
		}
		
		if (temStr == null || temStr.isEmpty()) {
			return null;
		}
		
		// Input shorter than twice the key length cannot hold a full interleave and yields null.
		if (str.length() < scretkey.length()*2) {
			return null;
		}
		
		String decScretkey = "";
		int scretkeyLen =scretkey.length();
		int temStrLen = temStr.length();
		for (int i = 0; i < temStrLen; i++) {
			// Up to twice the key length, only even positions are kept; past that the tail is
			// copied whole, so "aXbYcd" with key "XY" keeps a, b and c, then appends "d".
			if (i > scretkeyLen*2) {
				decScretkey=decScretkey + temStr.substring(i);
				break;
			}
			
			if ((i + 1)%2 != 0) {
				decScretkey=decScretkey+ temStr.charAt(i);
			}
		}
		// Pads with length % 4 equals signs before decoding; for example, a 6-character string
		// gets two.
		int count = decScretkey.length()%4;
		for (int i = 0; i < count; i++) {
			decScretkey+="=";
		}
		byte [] decScretkeyBuf = Base64.decode(decScretkey);
		String decScret ="";
		try {
			decScret =  new String(decScretkeyBuf, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return decScret;
	}

}
