/*
 * Process-wide mutable statics: two integer version values, an app name and a url left null.
 */
package com.example.yimin.yiminlodge.bean;

public class Infor {
	public static int localVersion = 0; // 自定义的版本号
	public static int serverVersion = 2;
	public static String appName = "逸民宿";
	public static String url = null; // 最新APK下载地址
}
