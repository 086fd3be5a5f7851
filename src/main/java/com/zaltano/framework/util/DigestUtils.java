package com.zaltano.framework.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digest helpers (MD5, SHA-1).
 */
public final class DigestUtils {

	/**
	 * The 64-bit FNV offset basis.
	 */
	private static final long fnvOffsetBasis = 0xCBF29CE484222325l;

	private static final long fnvPrime = 1099511628211l;

	/**
	 * Builds a long from the last eight bytes of the MD5 digest, read as
	 * little-endian.
	 */
	public static long md5Long(String str) {
		// Uses the platform default charset, unlike md5Hex, which uses UTF-8.
		byte[] bytes = DigestUtils.md5(str.getBytes());
		long value = (((long)(bytes[bytes.length - 1]) << 56)) |
				(((long)(bytes[bytes.length - 2]) & 0xff) << 48) |
				(((long)(bytes[bytes.length - 3]) & 0xff) << 40) |
				(((long)(bytes[bytes.length - 4]) & 0xff) << 32) |
				(((long)(bytes[bytes.length - 5]) & 0xff) << 24) |
				(((long)(bytes[bytes.length - 6]) & 0xff) << 16) |
				(((long)(bytes[bytes.length - 7]) & 0xff) << 8) |
				(((long)(bytes[bytes.length - 8]) & 0xff) << 0);

		return value;
	}

	/**
	 * Calculates the MD5 digest and returns the value as a 16 element
	 * <code>byte[]</code>.
	 *
	 * @param data
	 *            Data to digest
	 * @return MD5 digest
	 */
	public static byte[] md5(byte[] data) {
		return digest("MD5", data);
	}

	/**
	 * Calculates the MD5 digest of the UTF-8 bytes and returns the value as a
	 * hexadecimal <code>String</code>.
	 *
	 * @param str
	 *            Data to digest
	 * @return MD5 digest, or an empty string for empty input
	 */
	public static String md5Hex(String str) {
		String md5Str = "";
		if (!TextUtils.isEmpty(str)) {
			try {
				// BigInteger drops leading zeros, so the hex can be shorter than 32 characters;
				// for example, a digest starting 0x0a gives a string starting with "a".
				md5Str = new BigInteger(1, DigestUtils.md5(str.getBytes(
						"UTF-8")))
						.toString(16);

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return md5Str;
	}

	/**
	 * Calculates the SHA-1 digest and returns the value as a
	 * <code>byte[]</code>.
	 *
	 * @param data
	 *            Data to digest
	 * @return SHA-1 digest
	 */
	public static byte[] sha1(byte[] data) {
		return digest("SHA-1", data);
	}

	/**
	 * Each call gets a new MessageDigest, so the lock and reset are harmless but not needed.
	 */
	private static byte[] digest(String algorithm, byte[] data) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(algorithm + " is not supported", e);
		}

		synchronized (digest) {
			digest.reset();
			digest.update(data);
			return digest.digest();
		}
	}

	private DigestUtils() {
	}
}
