package com.d.a.a.g;

/**
 * 用来控制程序异常
 */
public class a_2 {

	public static void a(String format, Object... args) {
		throw new IllegalArgumentException(String.format(format, args));
	}

}
