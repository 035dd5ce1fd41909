/*
 * Maps a birth date to one of twelve zodiac signs and returns its Chinese name, a display key, or
 * both. Every entry point turns its input into a Date, asks parse for an index from 0 to 11, and
 * uses that index in the parallel arrays, which must all list the signs in the same order.
 * Exceptions are printed and caught, so bad input gives null, or index 0 inside parse.
 */
package com.midenix.peanut.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class XingzuoUtils {
	/**
	 * Ordered from Capricorn so the index parse returns selects the matching entry here and in
	 * both key arrays.
	 */
	static String[] zodiacNames = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
			"双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座" };

	static String[] zodiacIconKeys = { "{cc-horoscope-mojie 13dp}",
			"{cc-horoscope-shuiping 13dp}", "{cc-horoscope-shuangyu 13dp}",
			"{cc-horoscope-baiyang 13dp}", "{cc-horoscope-jinniu 13dp}",
			"{cc-horoscope-shuangzi 13dp}", "{cc-horoscope-juxie 13dp}",
			"{cc-horoscope-shizi 13dp}", "{cc-horoscope-chunv 13dp}",
			"{cc-horoscope-tiancheng 13dp}", "{cc-horoscope-tianxie 13dp}",
			"{cc-horoscope-sheshou 13dp}" };
	static String[] zodiacKeys = { "{cc-horoscope-mojie}",
			"{cc-horoscope-shuiping}", "{cc-horoscope-shuangyu}",
			"{cc-horoscope-baiyang}", "{cc-horoscope-jinniu}",
			"{cc-horoscope-shuangzi}", "{cc-horoscope-juxie}",
			"{cc-horoscope-shizi}", "{cc-horoscope-chunv}",
			"{cc-horoscope-tiancheng}", "{cc-horoscope-tianxie}",
			"{cc-horoscope-sheshou}" };

	public static String parseBirthday(long time) {
		String result = null;
		try {
			// Zero and negative millisecond values return null without touching the date logic.
			if (time >= 1) {
				Date date = new Date(time);
				int zodiacNo = parse(date);
				result = zodiacNames[zodiacNo];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String parseBirthday(String user_birthday) {
		String result = null;
		try {
			if (user_birthday != null) {
				// A new formatter per call avoids sharing SimpleDateFormat, which is not
				// thread-safe; text it cannot parse throws, and the catch turns that into null.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(user_birthday);
				int zodiacNo = parse(date);
				// For "1990-03-25", parse gives 3, so this returns the icon key at index 3, a
				// space, then 白羊座.
				result = zodiacIconKeys[zodiacNo] + " "
						+ zodiacNames[zodiacNo];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据生日获取星座名称
	 *
	 * @param birthday
	 *            生日格式:yyyy-MM-dd
	 */
	public static String parseByBirthday(String birthday) {
		String result = null;
		try {
			// A null birthday yields index 0's name, where parseBirthday(String) returns null.
			if (birthday == null) {
				result = zodiacNames[0];
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(birthday);
				int zodiacNo = parse(date);
				result = zodiacNames[zodiacNo];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据生日获取星座图标标识
	 *
	 * @param birthday
	 *            生日格式:yyyy-MM-dd
	 */
	public static String parseBirthday2(String birthday) {
		String result = null;
		try {
			if (birthday == null) {
				result = zodiacKeys[0];
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(birthday);
				int zodiacNo = parse(date);
				result = zodiacKeys[zodiacNo];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 返回星座序号，0为摩羯座
	 */
	public static int parse(Date date) {
		int zodiacNo = 0;
		try {

			Calendar c = Calendar.getInstance();
			c.setTime(date);

			// MONTH is zero-based, so January is 0 and December is 11.
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			// Each case compares the day with the first day of the next sign in that month: before
			// it the sign index equals the month, on or after it the index is month plus one, so
			// January 19 gives 0 and January 20 gives 1.
			switch (month) {
			case 0:
				if (day < 20)
					month = 0;
				else
					month += 1;
				break;
			case 1:
				if (day < 19)
					month = 1;
				else
					month += 1;
				break;
			case 2:
				if (day < 21)
					month = 2;
				else
					month += 1;
				break;
			case 3:
				if (day < 21)
					month = 3;
				else
					month += 1;
				break;
			case 4:
				if (day < 21)
					month = 4;
				else
					month += 1;
				break;
			case 5:
				if (day < 22)
					month = 5;
				else
					month += 1;
				break;
			case 6:
				if (day < 23)
					month = 6;
				else
					month += 1;
				break;
			case 7:
				if (day < 23)
					month = 7;
				else
					month += 1;
				break;
			case 8:
				if (day < 23)
					month = 8;
				else
					month += 1;
				break;
			case 9:
				if (day < 23)
					month = 9;
				else
					month += 1;
				break;
			case 10:
				if (day < 22)
					month = 10;
				else
					month += 1;
				break;
			case 11:
				if (day < 22)
					month = 11;
				else
					month += 1;
				break;
			default:
				month = 0;
				break;
			}

			// December 22 onward produces 12, which wraps to Capricorn; for example December 25
			// gives 11 plus 1, then 0.
			zodiacNo = month == 12 ? 0 : month;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return zodiacNo;
	}
}
