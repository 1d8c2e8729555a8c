/*
 * Byte and hex conversions for fixed-layout binary data: hex strings with or without spaces,
 * big-endian int assembly, hex parsing, binary strings and bit-field extraction. Bytes are masked
 * with 0xFF before formatting, so negative bytes print as two hex digits rather than as a
 * sign-extended int.
 */
package com.cyrotor.core.kits;

public class ConvertKits {

	/**
	 * byte数组转16进制
	 */
	public static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder("");
		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; i++) {
				// Masking maps -1 to 255, which formats as "ff". Single-digit results get a
				// leading zero, so {10, -1} becomes "0a ff".
				int v = bytes[i] & 0xFF;
				String str = Integer.toHexString(v);
				if (str.length() < 2) {
					str = "0" + str;
				}
				if (i != 0) {
					sb.append(" ");
					sb.append(str);
				} else {
					sb.append(str);
				}
			}
			return sb.toString();
		}
		// Null or empty input returns an empty string instead of throwing.
		return "";
	}

	/**
	 * 将byte[]数组转换成HexString并拼接
	 *
	 * @param data byte[]数组
	 * @return HexString
	 */
	public static String bytesToHexString(byte[] data) {

		StringBuilder sb = new StringBuilder("");
		if (data != null && data.length > 0) {
			for (byte b : data) {
				String temp = Integer.toHexString(b & 0xFF);
				if (temp.length() < 2) {
					sb.append(0);
				}
				sb.append(temp);
			}
			return sb.toString();
		}
		return "";
	}

	public static String byteToHexString(byte b) {
		StringBuilder sb = new StringBuilder("");
		String temp = Integer.toHexString(b & 0xFF);
		if (temp.length() < 2) {
			sb.append(0);
		}
		sb.append(temp);
		return sb.toString();
	}

	/**
	 * 字节数组转int，注意！！！ 是大端.
	 *
	 * @param data byte[]数组
	 * @return Int
	 */
	public static int bytesToInt(byte[] data) {
		// Needs at least four bytes and reads only the first four; {0, 0, 1, 2} gives 258.
		return (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16
				| (data[2] & 0xFF) << 8 | (data[3] & 0xFF);

	}

	/**
	 * 把十六进制表示的字符串转换为字节流表示
	 *
	 * @param hexstring 十六进制表示的字符串
	 * @return 字节流表示
	 */
	public static byte[] getHexBytes(String hexstring) {

		// Characters are read in pairs, so an odd trailing character is ignored; "0aFF" gives {10,
		// -1}. A non-hex character makes parseInt throw NumberFormatException.
		int len = (hexstring.length() / 2);
		String[] temps = new String[len];
		char[] hexChars = hexstring.toCharArray();
		byte[] bytes = new byte[len];
		for (int i = 0, j = 0; j < len; i += 2, j++) {

			StringBuilder temp = new StringBuilder();
			temp.append(hexChars[i]);
			temp.append(hexChars[i + 1]);
			temps[j] = temp.toString();

			bytes[j] = (byte) (Integer.parseInt(temps[j], 16));
		}
		return bytes;
	}

	public static String getBinary(byte b) {
		// Adding 0x100 forces a nine-digit binary string, and dropping its leading 1 leaves
		// exactly eight bits; 5 gives "00000101".
		return Integer.toBinaryString((b & 0xFF) + 0x100).substring(1);
	}

	public static String bytesToHexDateString(byte[] data, int point) {
		// Reads four bytes starting at point and writes each byte's two hex digits unchanged,
		// joined as "xxxx-xx-xx". Bytes 0x12, 0x34, 0x05, 0x06 give "1234-05-06".
		return byteToHexString(data[point]) + byteToHexString(data[point + 1]) + "-" + byteToHexString(data[point + 2]) + "-" + byteToHexString(data[point + 3]);
	}

	public static String bytesToHexTime(byte[] data, int point) {
		return byteToHexString(data[point]) + ":" + byteToHexString(data[point + 1]);
	}

	public static int timeToSec(String time) {
		String[] tArray;
		if(!time.contains(":")){
			tArray = time.split("-");
		}else{
			tArray = time.split(":");
		}
		// Returns the first field times 60 plus the second, splitting on "-" when no ":" is
		// present; "12:30" gives 750.
		return Integer.parseInt(tArray[0]) * 60 + Integer.parseInt(tArray[1]);
	}

	public static int byteToInt(byte b) {
		return b & 0xFF;
	}
	public static int getBit(byte data, int position) {
		// Shift binds tighter than &, so this evaluates as (data >> position) & 1.
		return data >> position & 1;
	}
	public static int getBits(byte data, int position, int size) {
		// Evaluates as (data >> position) & (0xff >> (8 - size)), keeping the low size bits.
		// Position 2 and size 3 on 0b10110100 give 0b101 = 5.
		return data >> position & 0xff >> 8 - size;
	}
}
