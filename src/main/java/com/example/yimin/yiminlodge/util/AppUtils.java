/*
 * Static helpers shared across the app with no instance state: they persist the login user, the
 * first-start flag and several settings through PrefsUtils, mostly in the "yiMin" file but with a
 * separate file per key for the later getter and setter pairs. They also format file sizes,
 * durations and dates, tint the status bar and hand off to outside chat and map apps through
 * intents. The remaining helpers convert coordinates between bd09 and gcj02 and read package info
 * such as the version name and the signing digest. The status-bar path runs setStatusBarColor into
 * setStatusBarColorWithAlpha and blendColor, and on KitKat also through createStatusBarView and
 * fitStatusBarLayout.
 */
package com.example.yimin.yiminlodge.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;

import java.io.File;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
	//user对象的key值
	private static final String userKey = "user";
	//软件是否第一次启动的key值
	private static final String startKey = "start";
	//sharedPrefernces文件名yiMin
	private static final String prefsName = "yiMin";

	/**
	 * 设置是否第一次启动标志.
	 */
	public static void setStartFlag(Context context, boolean flag){
		// Written with commit, so isStarted sees the new value on its very next call.
		PrefsUtils.putBoolean(context,prefsName,startKey,flag);
	}

	/**
	 * 获取启动标志.
	 */
	public static boolean isStarted(Context context){
		// Falls back to false when the flag was never stored, as on a fresh install.
		return PrefsUtils.getBoolean(context,prefsName,startKey,false);
	}

	/**
	 * 获取屏幕宽度
	 */
	public static int getScreenWidth(Context activity) {
		// Fills a fresh DisplayMetrics from the default display and reads its pixel width;
		// getScreenHeight repeats the same steps for the height.
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 */
	public static int getScreenHeight(Context activity) {
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.heightPixels;
	}

	/**
     * 获取应用程序版本号.
     *
     * @return 当前应用的版本号
     */
    public static String getAppVersion(Context context) {
        // Starts empty so that a failed lookup and a missing versionName both reach the fallback
        // below.
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(version)) {
            // Fallback when versionName is null or empty, including the case where
            // NameNotFoundException left version as "".
            version = "1000";
        }

        return version;
    }

	/**
	 * 获取手机唯一标识.
	 */
	@SuppressLint("HardwareIds")
	public static String getDeviceId(Context context){
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A null manager also yields null, so callers must handle null from either source.
		if (manager != null){
			return manager.getDeviceId();
		}
		return null;
	}

	/**
	 * 保存user对象.
	 */
	public static void saveUser(String json, Context context){
		// Stores the raw response JSON; getUser parses it back as a UserBean, so the string must
		// keep that shape.
		PrefsUtils.putString(context,prefsName,userKey,json);
	}

	/**
	 * 获取user对象.
	 */
	public static UserBean.User getUser(Context context){
		String json = PrefsUtils.getString(context,prefsName,userKey,"");
		// Null means no user is stored, either because nothing was saved yet or because removeUser
		// deleted the key.
		if (TextUtils.isEmpty(json)){
			return null;
		}else {
			// Parses the whole response and drills down through data to user, so the stored JSON
			// must contain both levels.
			UserBean userBean = JsonUtils.parseObject(json,UserBean.class);
			return userBean.getData().getUser();
		}
	}

	public static void removeUser(Context context){
		// Deletes only the user key and leaves the start flag in the same file.
		PrefsUtils.remove(context,prefsName,userKey);
	}

	/**
	 * 文件大小格式化.
     */
	public static String formatFileSize(long fileSize) {
		// Each step divides by 1024 with integer division, so smaller units are truncated, e.g.
		// 1536 bytes gives "1KB" and 1023 gives "1023B".
		String size = "";
		if (fileSize < 1024) {
			size = String.valueOf(fileSize) + "B";
		} else {
			fileSize = fileSize / 1024;
			if (fileSize < 1024) {
				size = String.valueOf(fileSize) + "KB";
			} else {
				fileSize = fileSize / 1024;
				if (fileSize < 1024) {
					// Multiplying by 100 and dividing back yields the same whole number with a
					// remainder of 0, so 5,242,880 bytes goes to 5120 KB, then 5, then 500, giving
					// "5.0MB".
					fileSize = fileSize * 100;
					size = String.valueOf(fileSize / 100) + "."
							+ String.valueOf(fileSize % 100) + "MB";
				} else {
					// Keeps two decimals of gigabytes in integer math and pads the remainder to
					// two digits: 1536 MB gives 153600 / 1024 = 150, so "1.50GB", and 1100 MB
					// gives 107, so "1.07GB".
					fileSize = (fileSize * 100) / 1024;
					size = String.valueOf(fileSize / 100) + "."
							+ (fileSize % 100 < 10 ? "0" : "") + String.valueOf(fileSize % 100) + "GB";
				}
			}
		}
		return size;
	}

	/**
	 * 解析时间
	 */
	public static long parseDateToMillis(String time) {
		// Parsing uses the device's default time zone and locale, and text without the
		// fractional-second part fails to parse.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		Date endTime = null;
		try {
			endTime = simpleDateFormat.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure endTime stays null and the untouched Calendar still holds the current
		// time, so bad input returns now instead of throwing.
		Calendar calStartTime = Calendar.getInstance();
		if (endTime != null) {
			calStartTime.setTime(endTime);
		}
		return calStartTime.getTimeInMillis();
	}

	/**
	 * 价格去掉小数部分（没有小数点时原样返回）
	 */
	public static String wholePrice(String price) {
		// For example "199.00" becomes "199", while "199" comes back unchanged.
		int dotIndex = price.indexOf(".");
		return dotIndex >= 0 ? price.substring(0, dotIndex) : price;
	}

	public static long currentTimeMillis() {
		// Same value as System.currentTimeMillis().
		return new Date().getTime();
	}

	/**
	 * 格式化时长
	 */
	public static String formatDuration(long duration){
		String time;
		// Splits milliseconds into whole minutes and leftover seconds, and the long cast drops
		// fractional seconds: 125500 gives 2 minutes and 5.5 seconds, then 5, so the result is
		// "00时02分05秒".
		long minutes = duration / 60000;
		float roundDuration = (duration % 60000) / (float) 1000;
		long seconds = (long) roundDuration;
		if(minutes < 10){
			time = "0";
		}else{
			time = "";
		}
		time = time + minutes + "分";
		if (seconds < 10) {
			time = time + "0";
		}
		time = time + seconds + "秒";
		// The hour field is always "00" and minutes are not wrapped, so 3,600,000 ms gives
		// "00时60分00秒".
		return "00时" + time;
	}

	/**
	 * Set a translucent color for the status bar.
	 */
	public static void setStatusBarColor(Activity activity, @ColorInt int statusColor) {
		// Uses a fixed alpha of 50, which scales each channel to about 80% (see blendColor).
		setStatusBarColorWithAlpha(activity, statusColor, 50);
	}

	/**
	 * Set a translucent color with your alpha channel value for the status bar.
	 */
	public static void setStatusBarColorWithAlpha(Activity activity, @ColorInt int statusColor, int alpha) {
		// From API 21 the bar is colored directly; the translucent flag is cleared and the
		// draw-bar-backgrounds flag is added so that setStatusBarColor takes effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.setStatusBarColor(blendColor(statusColor, alpha));
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			ViewGroup mContentView = (ViewGroup) activity.getWindow().getDecorView();
			int statusViewCount =mContentView.getChildCount();
			// Only the last decor child is checked; when it is a StatusBarView from an earlier
			// call it is recolored, so repeated calls don't stack new views.
			if (statusViewCount>0&&mContentView.getChildAt(statusViewCount-1) instanceof StatusBarView){
				mContentView.getChildAt(statusViewCount-1).setBackgroundColor(blendColor(statusColor, alpha));
			}else {
				View statusBarView=createStatusBarView (activity, statusColor, alpha);
				mContentView.addView(statusBarView);
			}
			// Makes the content root fit system windows so its content is padded below the
			// translucent bar instead of drawn under it.
			fitStatusBarLayout(activity);
		}
	}

	/**
	 * Acts as a marker type: the KitKat path recognises its own earlier view with instanceof.
	 */
	public static class StatusBarView extends View{

		public StatusBarView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public StatusBarView(Context context) {
			super(context);
		}
	}

	/**
	 * 计算需要的颜色，并添加遮罩层
	 */
	private static int blendColor(int color, int alpha) {
		//遮罩层的透明度
		float a = 1 - alpha / 255f;
		// The input's alpha byte is ignored, and each RGB channel is scaled by a = 1 − alpha/255
		// and rounded; with alpha 50, a ≈ 0.804, so a red of 200 becomes (int)(160.8 + 0.5) = 161.
		int red = color >> 16 & 0xff;
		int green = color >> 8 & 0xff;
		int blue = color & 0xff;
		red = (int) (red * a + 0.5);
		green = (int) (green * a + 0.5);
		blue = (int) (blue * a + 0.5);
		// Forces full opacity, so the result is always an opaque, darkened color.
		return 0xff << 24 | red << 16 | green << 8 | blue;
	}

	/**
	 * 创建状态栏高度的StatusBarView
	 */
	private static StatusBarView createStatusBarView(Activity activity, @ColorInt int statusColor,int alpha) {
		StatusBarView statusBarView=new StatusBarView(activity);
		// Width fills the parent and height comes from getStatusBarHeight.
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getStatusBarHeight(activity));
		statusBarView.setLayoutParams(params);
		statusBarView.setBackgroundColor(blendColor(statusColor,alpha));
		return statusBarView;
	}

	/**
	 * statusBarLayout   内容区域铺满屏幕.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private static void fitStatusBarLayout(Activity activity) {
		// Needs the activity's content view to be set already, since child 0 of
		// android.R.id.content is the layout root.
		ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
		ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
		rootView.setFitsSystemWindows(true);
		rootView.setClipToPadding(true);
	}

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context context){
		int result=-1;
		// Looks up the framework's status_bar_height dimension by name; an id of 0 means not found
		// and leaves -1.
		int resourceId=context.getResources().getIdentifier("status_bar_height","dimen","android");
		if(resourceId>0){
			result=context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	//复制微信号，并跳转微信
	public static void copyWeChatId(String weChatId, Context context) {
		ClipboardManager clipboardManager;
		try {
			// The clipboard is written before the launch, so the id stays copied even when the
			// launch throws.
			clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboardManager.setText(weChatId);
			// Explicit intent to the launcher activity named in cmp; NEW_TASK lets it start from a
			// non-Activity context.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setComponent(cmp);
			context.startActivity(intent);
			// The success toast only runs when startActivity did not throw.
			ToastUtils.showLongToast(context, context.getResources().getString(R.string.weixinhaoyijing));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			// Reached when the target package or activity is not installed.
			ToastUtils.showLongToast(context, context.getResources().getString(R.string.ninhaimeiyouanzhuang));
		}

	}

	public static void openQqChat(String qq, Context context) {
		// The number is inserted into the query string as given.
		String uri = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		context.startActivity(intent);
	}

	public static void savePhoneId(Context context,String phoneId){
		// This pair and the ones below each use a preferences file named after its own key,
		// separate from "yiMin".
		PrefsUtils.putString(context,"PhoneId","PhoneId",phoneId);
	}

	public static String getPhoneId(Context context){
		String phoneId = PrefsUtils.getString(context,"PhoneId","PhoneId","");
		return phoneId;
	}

	public static void saveMsg(Context context,String msg){
		PrefsUtils.putString(context,"msg","msg",msg);
	}

	public static String getMsg(Context context){
		String msg = PrefsUtils.getString(context,"msg","msg","");
		return msg;
	}

	public static void saveTuiSong(Context context,String tuiSong){
		PrefsUtils.putString(context,"TuiSong","TuiSong",tuiSong);
	}

	public static String getTuiSong(Context context){
		// Returns "2" when nothing was saved.
		String tuiSong = PrefsUtils.getString(context,"TuiSong","TuiSong","2");
		return tuiSong;
	}

	public static void saveOrderFlag(Context context,boolean orderFlag){
		PrefsUtils.putBoolean(context,"dingdan","dingdan",orderFlag);
	}

	public static Boolean getOrderFlag(Context context){
		// Boxed into a Boolean and defaults to false.
		Boolean orderFlag = PrefsUtils.getBoolean(context,"dingdan","dingdan",false);
		return orderFlag;
	}

	public static void savePlace(Context context,String place){
		PrefsUtils.putString(context,"Place","Place",place);
	}

	public static String getPlace(Context context){
		// Defaults to "北京" when no place has been saved.
		String place = PrefsUtils.getString(context,"Place","Place","北京");
		return place;
	}

	public static String getYearMonth(String date) {
		// Expects a dash-separated year-month-day string and keeps the first two parts; with fewer
		// than two parts it throws ArrayIndexOutOfBoundsException.
		String[] dates = date.split("-");
		return dates[0] + "-" + dates[1];
	}

	public static int getMonth(String date) {
		String[] dates = date.split("-");
		// parseInt drops leading zeros, so a month part "07" gives 7; a non-numeric part throws
		// NumberFormatException.
		return (Integer.parseInt(dates[1]));
	}

	public static int getDay(String date) {
		String[] dates = date.split("-");
		return (Integer.parseInt(dates[2]));
	}

	public static int getYear(String date) {
		String[] dates = date.split("-");
		return (Integer.parseInt(dates[0]));
	}

	public static boolean appDataDirExists(String packageName) {
		// Only checks that the path exists under the fixed /data/data prefix.
		File file = new File("/data/data/" + packageName);
		return file.exists();
	}

	/**
	 * 调用高德地图导航
	 */
	public static void openAmapNavigation(double longitude, double latitude, Context context) {
		// A zero in either coordinate is treated as unknown, and a toast is shown instead of a
		// launch.
		if (longitude != 0 && latitude != 0) {
			Intent nativeGPSNaviIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=逸民宿&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2"));
			// Restricts the intent to that one package, so no other app is offered.
			nativeGPSNaviIntent.setPackage("com.autonavi.minimap");
			context.startActivity(nativeGPSNaviIntent);
		} else {
			ToastUtils.showLongToast(context, "终点坐标不明确，请确认");
		}
	}

	/**
	 * 调用百度地图导航
	 */
	public static void openBaiduNavigation(double longitude, double latitude, Context context) {
		Intent intent = null;
		try {
			// Intent.getIntent parses an intent: URI that carries the scheme and target package
			// after #Intent; the location is latitude first, then longitude.
			intent = Intent.getIntent("intent://map/navi?location="+latitude+","+longitude+"&type=TIME&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		context.startActivity(intent);
	}

	/**
	 * 百度地图定位，转换高德地图坐标
	 * bd09(百度)-->gcj02(高德)
	 */
	public static double[] bd09ToGcj02(double bd_lat, double bd_lon) {
		// Undoes gcj02ToBd09: it removes the fixed offset, takes polar form, reverses the small
		// radius and angle adjustments and converts back; the result is {lng, lat}, the reverse of
		// the argument order.
		double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
		double x = bd_lon - 0.0065; double y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
		double gg_lng = z * Math.cos(theta);
		double gg_lat = z * Math.sin(theta);
		double[] doubles = {gg_lng,gg_lat};
		return doubles;
	}

	/**
	 * 高德地图定位，转换百度地图坐标
	 * gcj02(高德)-->bd09(百度)
	 */
	public static double[] gcj02ToBd09(double lng, double lat) {
		double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
		// Takes polar form, enlarges radius and angle slightly, then adds the fixed offset;
		// returns {lng, lat}.
		double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * x_pi);
		double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		double[] doubles = {bd_lng,bd_lat};
		return doubles;
	}

	/**
	 * 获取签名的SHA1值
     */
	public static String getSignatureSha1(Context context) {
		PackageInfo packageInfo = null;
		try {

			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signature is digested.
			byte[] cert = packageInfo.signatures[0].toByteArray();
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(cert);
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < publicKey.length; i++) {
				// Masking with 0xFF maps a negative byte into 0–255, and a single digit is
				// zero-padded, so 0x0A becomes "0A"; a colon follows every byte.
				String appendString = Integer.toHexString(0xFF & publicKey[i])
						.toUpperCase(Locale.US);
				if (appendString.length() == 1)
					hexString.append("0");
				hexString.append(appendString);
				hexString.append(":");
			}
			String result = hexString.toString();
			// Drops the trailing colon, leaving 20 colon-separated uppercase pairs for SHA-1.
			return result.substring(0, result.length() - 1);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Null when the package lookup fails or the SHA1 algorithm is unavailable.
		return null;
	}

}
