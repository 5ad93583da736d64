/* Stand-in for the app's backend server: the user and account endpoints (login, registration and SMS codes, profile and avatar, coins, feedback, messages, footprints, favourites). */
package backend;

import backend.Backend.Request;
import backend.Store.Footprint;
import backend.Store.Lodge;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserApi {
    /** Rows per page of messages, footprints and favourites. */
    public static final int PAGE_SIZE = 10;
    static final int MIN_PASSWORD = 6;
    /** The avatar of users who have none of their own. */
    static final String DEFAULT_HEAD = "upload/head_default.png";

    /** E01 signinUser: phoneNumber ("86-" + 11 digits) and password → the user with a fresh accessToken. */
    static Object signinUser(Request r) {
        User u = r.store.userByPhone(Store.phone(r.get("phoneNumber")));
        if (u == null) return Backend.fail(Backend.REFUSED, "该手机号还没有注册");
        if (!r.get("password", "").equals(u.password)) return Backend.fail(Backend.REFUSED, "密码错误");
        r.store.newToken(u);
        return userAnswer("登录成功", u, true);
    }

    /** E02 register_sendCode: "sends" a code to a phone that has no account yet. */
    static Object registerSendCode(Request r) {
        String phone = Store.phone(r.get("phoneNumber"));
        if (phone == null) return Backend.fail(Backend.REFUSED, "请输入正确的手机号");
        if (r.store.userByPhone(phone) != null) return Backend.fail(Backend.REFUSED, "该手机号已注册，请直接登录");
        r.store.sendCode(phone);
        return Backend.ok("验证码已发送", null);
    }

    /** E03 register_phone: phoneNumber, password, registerCode → a new user, logged in. */
    static Object registerPhone(Request r) {
        String phone = Store.phone(r.get("phoneNumber")), password = r.get("password", "");
        if (phone == null) return Backend.fail(Backend.REFUSED, "请输入正确的手机号");
        if (r.store.userByPhone(phone) != null) return Backend.fail(Backend.REFUSED, "该手机号已注册，请直接登录");
        if (password.length() < MIN_PASSWORD) return Backend.fail(Backend.REFUSED, "密码至少6位");
        if (!r.store.useCode(phone, r.get("registerCode"))) return Backend.fail(Backend.REFUSED, "验证码错误");
        User u = r.store.addUser("用户" + phone.substring(7), phone, password);
        u.head = DEFAULT_HEAD;
        return userAnswer("注册成功", u, true);
    }

    /** E05 retrieve_sendCode: "sends" a code to a registered phone. */
    static Object retrieveSendCode(Request r) {
        String phone = Store.phone(r.get("phoneNumber"));
        if (phone == null) return Backend.fail(Backend.REFUSED, "请输入正确的手机号");
        if (r.store.userByPhone(phone) == null) return Backend.fail(Backend.REFUSED, "该手机号还没有注册");
        r.store.sendCode(phone);
        return Backend.ok("验证码已发送", null);
    }

    /** E06 retrieve_phone: phoneNumber, registerCode, password → the new password. */
    static Object retrievePhone(Request r) {
        String phone = Store.phone(r.get("phoneNumber")), password = r.get("password", "");
        User u = r.store.userByPhone(phone);
        if (u == null) return Backend.fail(Backend.REFUSED, "该手机号还没有注册");
        if (password.length() < MIN_PASSWORD) return Backend.fail(Backend.REFUSED, "密码至少6位");
        if (!r.store.useCode(phone, r.get("registerCode"))) return Backend.fail(Backend.REFUSED, "验证码错误");
        u.password = password;
        return Backend.ok("密码修改成功", null);
    }

    /** E04 thirdPartylogin: the user of platform type + uuid, made on first login with userName and head (→ thirdHead). */
    static Object thirdPartyLogin(Request r) {
        String uuid = r.get("uuid", "");
        if (uuid.isEmpty()) return Backend.fail(Backend.REFUSED, "第三方登录信息不完整");
        String uid = r.get("type", "1") + ":" + uuid;
        User u = null;
        for (User each : r.store.users) if (uid.equals(each.uid)) u = each;
        if (u == null) {
            u = r.store.addUser(r.get("userName", "游客"), "", "");
            u.uid = uid;
        }
        if (!r.get("head", "").isEmpty()) u.thirdHead = r.get("head");
        r.store.newToken(u);
        return userAnswer("登录成功", u, true);
    }

    /** E33 ModifyPersonalInformation: userName, sex "1"/"2", imageAddress (or head) → the changed user. */
    static Object modifyPersonalInformation(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        String name = r.get("userName", u.userName).trim(), sex = r.get("sex", u.sex), head = r.get("imageAddress", r.get("head", u.head));
        if (name.isEmpty()) return Backend.fail(Backend.REFUSED, "昵称不能为空");
        if (!sex.matches("[012]")) return Backend.fail(Backend.REFUSED, "性别不正确");
        u.userName = name;
        u.sex = sex;
        u.head = head;
        return userAnswer("修改成功", u, true);
    }

    /** E32 upload/uploadImage.html?&accessToken=..&type=1&userId=..: a multipart file, kept and served under its path. */
    static Object uploadImage(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        if (r.files.isEmpty() || r.files.get(0).bytes.length == 0) return Backend.fail(Backend.REFUSED, "没有收到图片");
        Backend.Part file = r.files.get(0);
        String extension = file.filename.matches("(?i).*\\.(png|gif|webp)") ? file.filename.replaceFirst(".*\\.", "").toLowerCase()
                : file.contentType.matches("image/(png|gif|webp)") ? file.contentType.substring(6) : "jpg";
        String path = r.store.addUpload(u.userId, extension, file.bytes);
        return Backend.ok("上传成功", Map.of("imageAddress", Map.of("imageAddress", path)));
    }

    /** E35 othersUser: the user userId (default: the caller), with coins (goid); another user's token and phone are not shown. */
    static Object othersUser(Request r) {
        User me = r.user();
        if (me == null) return Backend.expired();
        User u = r.store.user(r.get("userId", me.userId));
        if (u == null) return Backend.fail(Backend.NO_DATA, "没有该用户");
        return userAnswer("", u, u == me);
    }

    /** E34 getGoidContent: the coins page's text and background image. */
    static Object getGoidContent(Request r) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("goid_content", r.store.goid.goid_content);
        data.put("goid_background_image", r.absolute(r.store.goid.goid_background_image));
        return Backend.ok("", data);
    }

    /** E31 userOpinion: content, and the contact phone under "head". */
    static Object userOpinion(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return Backend.fail(Backend.REFUSED, "请填写意见内容");
        r.store.addFeedback(u, r.get("head", ""), content);
        return Backend.ok("感谢您的反馈", null);
    }

    /** E30 getSystemMessageList: page pageNum (0 = 1) of the system and of the order messages, newest first. */
    static Object getSystemMessageList(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        int pageNum = r.number("pageNum", 1);
        List<Store.Message> system = Backend.page(r.store.messages(u.userId, "1"), pageNum, PAGE_SIZE);
        List<Store.Message> order = Backend.page(r.store.messages(u.userId, "2"), pageNum, PAGE_SIZE);
        if (system.isEmpty() && order.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "暂无消息" : "没有更多消息了");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("messageList", system);
        data.put("orderMessageList", order);
        return Backend.ok("", data);
    }

    /** E36 userFootprintList: a page of the lodges the user opened, keyed by day, newest first. */
    static Object userFootprintList(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        int pageNum = r.number("pageNum", 1);
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Footprint f : Backend.page(r.store.footprints(u.userId), pageNum, PAGE_SIZE)) {
            Lodge l = r.store.lodge(f.hotelId);
            if (l == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", f.userId);
            row.put("hotelId", f.hotelId);
            row.put("footprintInformation", Backend.GSON.toJson(HomeApi.lodgeRow(r, l)));
            days.computeIfAbsent(f.date, d -> new ArrayList<>()).add(row);
        }
        if (days.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "暂无浏览足迹" : "没有更多足迹了");
        return Backend.ok("", days);
    }

    /** E37 userFootprintListClean: forgets all the user's footprints. */
    static Object userFootprintListClean(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        r.store.footprints.removeIf(f -> f.userId.equals(u.userId));
        return Backend.ok("足迹已清空", null);
    }

    /** E18 userCollectHotel: a page of the user's favourite lodges, latest first. */
    static Object userCollectHotel(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        int pageNum = r.number("pageNum", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : Backend.page(u.favourites, pageNum, PAGE_SIZE)) {
            if (r.store.lodge(id) != null) rows.add(HomeApi.lodgeRow(r, r.store.lodge(id)));
        }
        if (rows.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "您还没有收藏民宿" : "没有更多收藏了");
        return Backend.ok("", Map.of("hotelList", rows));
    }

    /** The app keeps this whole answer as the login: data.User, every field a string, none null. */
    static Object userAnswer(String msg, User u, boolean self) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.userId);
        user.put("id", u.userId);
        user.put("accessToken", self ? u.accessToken : "");
        user.put("userName", nz(u.userName));
        user.put("head", nz(u.head));
        user.put("thirdHead", nz(u.thirdHead));
        user.put("sex", nz(u.sex));
        user.put("registerPhoneNum", self ? nz(u.registerPhoneNum) : "");
        user.put("userIdentity", nz(u.userIdentity));
        user.put("goid", nz(u.goid));
        user.put("registerDateTime", nz(u.registerDateTime));
        return Backend.ok(msg, Map.of("User", user));
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
