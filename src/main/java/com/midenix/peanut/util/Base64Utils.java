/*
 * Standard Base64 encoding and decoding with '=' padding and no line breaks, plus encodeSecret.
 * encodeSecret builds a comma-separated string of a video id, a fixed host name and the current
 * local time. It passes that string with a stored public key to RSAUtils.encryptByPublicKey and
 * Base64-encodes the result. A static block fills the decode table once from the same alphabet
 * that encode uses.
 */
package com.midenix.peanut.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Base64Utils {
	private static String serverHost = "vdownload.example";

	private static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChVTI2W0dIV6BazQgl9JSwhKTDZNMl5AeYPRzyUbNb580p1ZyjVScEuo2AgD3Z1yeZ08R1x6K2IY1BuTQkKtaHuoNTqmaADug3SUqCBafIaVOdS8D4luyWvQ3NtJ+Qv0pZiBUAXcvUhDkoXkqPBZNENb96RORR21dyCOy+446pawIDAQAB";

	private static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();
	/**
	 * Indexed by character code; any character outside the alphabet, '=' included, maps to 0, so
	 * decode relies on the output length to stop before it reaches padding.
	 */
	private static int[] decodeTable = new int[128];

	static {
		for (int i = 0; i < base64Alphabet.length; i++) {
			decodeTable[base64Alphabet[i]] = i;
		}
	}

	public static String encode(byte[] data) {
		int len = data.length;
		// Four output chars per started group of three bytes, e.g. 2 bytes give ((2 + 2) / 3) * 4
		// = 4.
		char[] out = new char[((len + 2) / 3) * 4];
		int index = 0;
		for (int i = 0; i < len; ) {
			byte b0 = data[i++];
			// Missing bytes count as zero; the output positions they fill are overwritten by
			// padding below.
			byte b1 = i < len ? data[i++] : 0;
			byte b2 = i < len ? data[i++] : 0;
			out[index++] = base64Alphabet[b0 >> 2 & 0x3F];
			// The & 0xFF before the right shift keeps a negative byte's sign bits out of the low
			// bits, and the outer mask keeps six bits. Example "Ma" (77, 97): indices 19, 22, 4, 0
			// give "TWEA", which padding turns into "TWE=".
			out[index++] = base64Alphabet[(b0 << 4 | (b1 & 0xFF) >> 4) & 0x3F];
			out[index++] = base64Alphabet[(b1 << 2 | (b2 & 0xFF) >> 6) & 0x3F];
			out[index++] = base64Alphabet[b2 & 0x3F];
		}
		// one leftover byte needs two padding chars, two leftover bytes need one
		switch (len % 3) {
		case 1:
			out[--index] = '=';
		case 2:
			out[--index] = '=';
			break;
		default:
			break;
		}
		return new String(out);
	}

	/**
	 * Expects a length that is a multiple of four, with only alphabet characters plus trailing
	 * '='. The output size is length * 3 / 4 minus padding, and the loop stops once that many
	 * bytes are written. For "TWE=" that is 4 * 3 / 4 - 1 = 2 bytes, 77 and 97, and the loop
	 * breaks before it reads the padding char.
	 */
	public static byte[] decode(String encoded) {
		int padding;
		if (encoded.endsWith("==")) {
			padding = 2;
		} else if (encoded.endsWith("=")) {
			padding = 1;
		} else {
			padding = 0;
		}
		byte[] bs = new byte[encoded.length() * 3 / 4 - padding];
		int begin = 0;
		int end = bs.length;
		int p1, p2, p3, p4, b1, b2;
		for (int i = 0; i < encoded.length(); i += 4) {
			p1 = decodeTable[encoded.charAt(i)];
			p2 = decodeTable[encoded.charAt(i + 1)];
			b1 = (p1 << 2 | p2 >> 4) & 0xFF;
			bs[begin++] = (byte) b1;
			if (begin >= end)
				break;
			p3 = decodeTable[encoded.charAt(i + 2)];
			b2 = (p2 << 4 | p3 >> 2) & 0xFF;
			bs[begin++] = (byte) b2;
			if (begin >= end)
				break;
			p4 = decodeTable[encoded.charAt(i + 3)];
			bs[begin++] = (byte) ((p3 << 6 | p4) & 0xFF);
		}
		return bs;
	}

	/**
	 * The date uses the default time zone and getBytes uses the platform charset; any exception is
	 * printed and an empty string is returned.
	 */
	public static String encodeSecret(int videoId) {
		String dataStr = "";
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());
			String date = formatter.format(curDate);
			byte[] encryptedData = RSAUtils.encryptByPublicKey(
					(videoId + "," + serverHost + "," + date).getBytes(),
					publicKey);
			dataStr = Base64Utils.encode(encryptedData);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataStr;
	}
}
