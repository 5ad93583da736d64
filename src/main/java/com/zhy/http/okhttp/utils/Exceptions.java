/*
 * Throws IllegalArgumentException with its message built by String.format from format and args.
 */
package com.zhy.http.okhttp.utils;

/**
 * 用来控制程序异常
 */
public class Exceptions {

	public static void illegalArgument(String format, Object... args) {
		throw new IllegalArgumentException(String.format(format, args));
	}

}
