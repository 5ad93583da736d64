/*
 * Drives the account screens under Robolectric against a reset backend. It covers logging in by
 * phone and password or through a third-party platform, registering with an SMS code, and
 * resetting a password. It also covers editing the profile and the settings screen: cache
 * clearing, version check, feedback, the agreement and the hotline. Helpers open the mine tab and
 * its login dialog, type into fields and read the stored user's name. Results are checked both in
 * the app's stored user and in Backend.store().
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.WebViewClickAty;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** The account: log in and out, register, passwords, third-party login, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void freshBackend() {
        AppTestSupport.backend();
        Backend.reset();
    }

    /**
     * Clearing the QQ profile after each test means a QQ login is cancelled again unless a test
     * sets one.
     */
    @After
    public void forgetProfiles() throws Exception {
        AppTestSupport.settle();
        UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, null);
    }

    /**
     * Builds a new MainActivity and opens the mine tab, giving it 100 ms of main-looper time to
     * show.
     */
    private static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        return main;
    }

    /**
     * Clicking the login text opens a dialog, taken as the latest one shown.
     */
    private static Dialog loginDialog(MainActivity main) {
        main.findViewById(R.id.txt_load).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Null when no user is stored, otherwise the stored user's name.
     */
    private static String userName() {
        return AppUtils.getUser(RuntimeEnvironment.getApplication()) == null ? null
                : AppUtils.getUser(RuntimeEnvironment.getApplication()).getUserName();
    }

    @Test
    public void logInWithPhoneAndPasswordThenLogOut() throws Exception {
        MainActivity main = mineTab();
        Dialog login = loginDialog(main);
        type(login, R.id.ed_load_phone, "13800000001");
        type(login, R.id.ed_load_passWord, "123456");
        login.findViewById(R.id.txt_load_load).performClick();
        // The login request runs asynchronously, so the test waits for the seeded user's name to
        // be stored.
        AppTestSupport.waitUntil(() -> "林小溪".equals(userName()));
        // The stored access token must be the one the backend holds for user 1001.
        assertEquals(Backend.store().user("1001").accessToken,
                AppUtils.getUser(main).getAccessToken());

        main.findViewById(R.id.linear_seet).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        MySetting_Activity setting = Robolectric.buildActivity(MySetting_Activity.class, settings).setup().get();
        // Logging out in settings clears the stored user, finishes settings, and puts the mine tab
        // back to its login and register texts.
        setting.findViewById(R.id.linear_tui).performClick();
        assertEquals(null, AppUtils.getUser(main));
        assertTrue(setting.isFinishing());
        assertEquals("登录", ((TextView) main.findViewById(R.id.txt_load)).getText().toString());
        assertEquals("注册", ((TextView) main.findViewById(R.id.txt_register)).getText().toString());
    }

    @Test
    public void loginRefusesAWrongPasswordAndBadFields() throws Exception {
        MainActivity main = mineTab();
        Dialog login = loginDialog(main);
        type(login, R.id.ed_load_phone, "1380000");
        type(login, R.id.ed_load_passWord, "123456");
        login.findViewById(R.id.txt_load_load).performClick();
        // A 7-digit phone is refused with a toast at once, before any request.
        assertEquals(main.getString(R.string.qingshueuyouxiao), ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_load_phone, "13800000001");
        type(login, R.id.ed_load_passWord, "123");
        login.findViewById(R.id.txt_load_load).performClick();
        // A 3-character password is refused the same way.
        assertEquals(main.getString(R.string.qingshueuyouxiaomima), ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_load_passWord, "1234567");
        login.findViewById(R.id.txt_load_load).performClick();
        // A 7-character wrong password passes the app's checks. The backend's refusal brings the
        // third toast, and no user is stored.
        AppTestSupport.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals(null, userName());
    }

    /**
     * Opens register, types the phone, asks for a code and waits for the sent toast, then types a
     * password. The caller types the code, which the test reads from the backend with sentCode.
     */
    private static Dialog registerDialog(MainActivity main, String phone) throws Exception {
        main.findViewById(R.id.txt_register).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.ed_phone, phone);
        register.findViewById(R.id.txt_getCode).performClick();
        AppTestSupport.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.ed_passWord, "abc12345");
        return register;
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        MainActivity main = mineTab();
        Dialog register = registerDialog(main, "13900000009");
        type(register, R.id.ed_code, Backend.store().sentCode("13900000009"));
        register.findViewById(R.id.txt_register).performClick();
        // Without the agreement box checked, registering is refused at once.
        assertEquals("您尚未同意用户协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) register.findViewById(R.id.ck_xieyi)).setChecked(true);
        register.findViewById(R.id.txt_register).performClick();
        // A successful register also logs in, so a stored user appears and the backend now has a
        // user for the phone.
        AppTestSupport.waitUntil(() -> AppUtils.getUser(main) != null);
        assertEquals("注册成功，已帮您登录", ShadowToast.getTextOfLatestToast());
        assertNotNull(Backend.store().userByPhone("13900000009"));
    }

    @Test
    public void registerRefusesAWrongCode() throws Exception {
        MainActivity main = mineTab();
        Dialog register = registerDialog(main, "13900000008");
        String code = Backend.store().sentCode("13900000008");
        // Picks a code that cannot match: 1111 when the sent one is 0000, otherwise 0000.
        type(register, R.id.ed_code, code.equals("0000") ? "1111" : "0000");
        ((CheckBox) register.findViewById(R.id.ck_xieyi)).setChecked(true);
        register.findViewById(R.id.txt_register).performClick();
        // The code button's text going back to its huoquyanzheng resource marks the failed
        // register as handled; no user is stored.
        AppTestSupport.waitUntil(() -> main.getString(R.string.huoquyanzheng).equals(
                ((TextView) register.findViewById(R.id.txt_getCode)).getText().toString()));
        assertEquals(null, AppUtils.getUser(main));
    }

    @Test
    public void forgotPasswordResetsItWithTheSmsCode() throws Exception {
        // READ_PHONE_STATE is granted before the screens open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity main = mineTab();
        loginDialog(main).findViewById(R.id.txt_load_wangji).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        MyChangePass_Activity change = Robolectric.buildActivity(MyChangePass_Activity.class, intent).setup().get();
        type(change, R.id.ed_newphone_numet, "13800000009");
        change.findViewById(R.id.txt_sendCode).performClick();
        // An unregistered number is refused by the backend with a toast; the registered one then
        // gets a code.
        AppTestSupport.waitUntil(() -> "该手机号还没有注册".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.ed_newphone_numet, "13800000001");
        change.findViewById(R.id.txt_sendCode).performClick();
        AppTestSupport.waitUntil(() -> Backend.store().sentCode("13800000001") != null);

        type(change, R.id.ed_code, Backend.store().sentCode("13800000001"));
        type(change, R.id.ed_newPassWorde, "newpass1");
        type(change, R.id.ed_newPassWorde_two, "newpass2");
        change.rightTitleView.performClick();
        // Mismatched new passwords are refused at once with the liangcishurumima toast.
        assertEquals(change.getString(R.string.liangcishurumima), ShadowToast.getTextOfLatestToast());

        type(change, R.id.ed_newPassWorde_two, "newpass1");
        change.rightTitleView.performClick();
        // Matching passwords with the right code change the backend password of user 1001 and
        // close the screen.
        AppTestSupport.waitUntil(change::isFinishing);
        assertEquals("newpass1", Backend.store().user("1001").password);
    }

    @Test
    public void thirdPartyLoginIsCancelledUnlessThePlatformGivesAProfile() throws Exception {
        MainActivity main = mineTab();
        loginDialog(main).findViewById(R.id.img_qq).performClick();
        // With no QQ profile set, the platform login ends with the cancelled toast and no user.
        AppTestSupport.waitUntil(() -> "取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, AppUtils.getUser(main));

        Map<String, String> profile = new HashMap<>();
        profile.put("name", "山里的风");
        profile.put("profile_image_url", "https://q.example/head/77.png");
        profile.put("uid", "qq-77");
        // Once a profile is set, the login stores the platform's name and image URL as the user's
        // name and third-party head.
        UMShareAPI.setPlatformProfile(SHARE_MEDIA.QQ, profile);
        loginDialog(main).findViewById(R.id.img_qq).performClick();
        AppTestSupport.waitUntil(() -> "山里的风".equals(userName()));
        assertEquals("https://q.example/head/77.png", AppUtils.getUser(main).getThirdHead());
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        MainActivity main = mineTab();
        // Logs in through a direct request, then builds a new mine tab that shows the stored user.
        AppTestSupport.logIn(main, "13800000001", "123456");
        main = mineTab();
        main.findViewById(R.id.simple_photo).performClick();
        MyProfile_Activity profile = Robolectric.buildActivity(MyProfile_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        profile.findViewById(R.id.img_photo).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.txt_Picture).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        // A gallery result with a content URI leads the profile screen to ask for a crop with the
        // camera crop action.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop answer carries a 180×180 bitmap in its data extra; the screen uploads it and
        // keeps the returned address in imageAddress.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)));
        AppTestSupport.waitUntil(() -> profile.imageAddress != null);

        type(profile, R.id.ed_name, "溪溪");
        // Saving sends the new name and head. After the screen finishes, the same address is the
        // backend user's head, the stored user's head and a key of the backend's uploads.
        profile.rightTitleView.performClick();
        AppTestSupport.waitUntil(profile::isFinishing);
        assertEquals("溪溪", userName());
        assertEquals(profile.imageAddress, Backend.store().user("1001").head);
        assertEquals(profile.imageAddress, AppUtils.getUser(main).getHead());
        assertTrue(Backend.store().uploads.containsKey(profile.imageAddress));
    }

    @Test
    public void settingsClearTheCacheCheckTheVersionAndSendFeedback() throws Exception {
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        // A 4096-byte file in image_cache gives the cache label something to show in KB.
        // Confirming the clear empties the folder and sets the label to 0kb.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "seen"))) {
            out.write(new byte[4096]);
        }
        Backend.store().version.android_version = "1.2.0";
        MySetting_Activity settings = Robolectric.setupActivity(MySetting_Activity.class);
        assertTrue(((TextView) settings.findViewById(R.id.txt_cache)).getText().toString().endsWith("KB"));
        settings.findViewById(R.id.linear_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_scenic_btn).performClick();
        assertEquals("0kb", ((TextView) settings.findViewById(R.id.txt_cache)).getText().toString());
        assertEquals(0, cache.list().length);

        // versionBean is filled by an asynchronous request, so the version row is only clicked
        // after it arrives.
        AppTestSupport.waitUntil(() -> settings.versionBean != null);
        settings.findViewById(R.id.linear_versionChange).performClick();
        assertEquals("1.2.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.versionCode)).getText().toString());

        settings.findViewById(R.id.linear_shard).performClick();
        MyIdea_Activity idea = Robolectric.buildActivity(MyIdea_Activity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        idea.rightTitleView.performClick();
        // An empty feedback is refused with the yijianfankui toast.
        assertEquals(idea.getString(R.string.yijianfankui), ShadowToast.getTextOfLatestToast());
        type(idea, R.id.ed_content, "希望能按价格筛选");
        type(idea, R.id.ed_phone, "13800000001");
        idea.rightTitleView.performClick();
        // With content and phone typed, sending finishes the screen, and the backend's last
        // feedback holds the text.
        AppTestSupport.waitUntil(idea::isFinishing);
        assertEquals("希望能按价格筛选", Backend.store().feedback.get(Backend.store().feedback.size() - 1).content);
    }

    @Test
    public void theVersionIsUpToDateAndTheAgreementAndHotlineOpen() throws Exception {
        MainActivity main = mineTab();
        // With the backend's version left unchanged, the version check reports the app up to date
        // with the yijingshizuixin toast.
        MySetting_Activity settings = Robolectric.setupActivity(MySetting_Activity.class);
        AppTestSupport.waitUntil(() -> settings.versionBean != null);
        settings.findViewById(R.id.linear_versionChange).performClick();
        assertEquals(settings.getString(R.string.yijingshizuixin), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.txt_register).performClick();
        // The agreement link in the register dialog opens WebViewClickAty named 用户协议.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yonghuxieyi).performClick();
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewClickAty.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("name"));

        main.findViewById(R.id.linear_mingSu).performClick();
        // The lodge entry opens a dialog whose phone row opens another dialog, whose explain text
        // is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_phone).performClick();
        assertEquals("400", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.explain_scenic_text1)).getText().toString());
    }
}
