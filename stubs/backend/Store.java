/* Stand-in for the app's backend server: its in-memory data, seeded from store.json, and the operations on it. */
package backend;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

/** Everything the server knows. Fields are public so tests can look and change; handlers use the methods. */
public class Store {
    public Version version;
    public List<Lodge> lodges = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Story> stories = new ArrayList<>();
    public List<Section> destinations = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    /** System messages (userId "") and each user's order messages. */
    public List<Message> messages = new ArrayList<>();
    public List<Footprint> footprints = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public Goid goid;
    /** The last SMS code "sent" to each phone (11 digits, no "86-") and not used yet. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by path (e.g. "upload/head_1001_1.jpg"), served as they are. */
    public Map<String, byte[]> uploads = new HashMap<>();
    private final transient Random random = new Random();

    public static class Version {
        public String android_version, android_download_url, ios_version, ios_download_url;
    }

    /** A lodge (hotel). hotelImage is "##"-separated relative paths; hotelHtml is its page on this server. */
    public static class Lodge {
        public String hotelId, hotelTitle, hotelImage, type, province, city, county, address, findAddressId, hotelHtml, hotelSynopsis;
        public double longitude, latitude;
        public int wantToGo;
        public List<Room> rooms = new ArrayList<>();
    }

    /** price is the weekday price; weekendPrice / holidayPrice 0 = derived from it. rented = days the landlord closed. */
    public static class Room {
        public String hotelTypeId, name, image;
        public int price, weekendPrice, holidayPrice;
        public List<String> rented = new ArrayList<>();
    }

    public static class Banner {
        public String bannerTitle, bannerImage, linkAddress, bannerShareTitle;
    }

    /** A row of the home page: a title, a line of text and the lodges it shows. */
    public static class Category {
        public String homeCategoriesTitle, homeCategoriesContent;
        public List<String> hotelIds = new ArrayList<>();
    }

    public static class Story {
        public String storyId, title, synopsis, imageAddress, storyHtmlAddress, hotelId;
        public int views;
        public List<String> praisedBy = new ArrayList<>(), collectedBy = new ArrayList<>();
        /** Oldest first. */
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String userId, userName, head, content, creatTime;
    }

    /**
     * A user; userIdentity "1" = landlord of hotelIds. favourites are hotelIds, newest first. uid = "<type>:<uuid>" of a
     * third-party login. All strings non-null ("" when unknown): the app reads them.
     */
    public static class User {
        public String userId, accessToken, password, userName, head, thirdHead, sex, registerPhoneNum, userIdentity, goid, uid, registerDateTime;
        public List<String> favourites = new ArrayList<>(), hotelIds = new ArrayList<>();
        public List<Guest> guests = new ArrayList<>();
    }

    /** A check-in guest; userCode is the ID card number. */
    public static class Guest {
        public int id;
        public String userName, userCode, userPhone;
    }

    /**
     * A booking. orderStatus "1" unpaid, "2" paid, "-1" cancelled (stage() adds "3" completed). takeOnLeaseTime and
     * userInformation are JSON array texts (dates check-in … check-out; guests), information the room's JSON text, price "588.00".
     */
    public static class Order {
        public String hotelTypeOrdersId, orderNumber, userId, hotelId, hotelTypeId, price, takeOnLeaseTime, userInformation,
                information, creatTime, orderStatus, payChannel, cancelReason;
        public int days;
    }

    /** messageType "1" system, "2" order; userId "" = to everyone. */
    public static class Message {
        public String messageId, userId, messageType, messageTwoType, messageTitle, messageContent, creatTime;
    }

    /** A lodge a user opened on a day ("yyyy-MM-dd"). */
    public static class Footprint {
        public String userId, hotelId, date;
    }

    public static class Feedback {
        public String userId, userName, contact, content, creatTime;
    }

    /** The coins page: its text and background image (relative path). */
    public static class Goid {
        public String goid_content, goid_background_image;
    }

    /** A group of destinations on the Find tab (e.g. a province). */
    public static class Section {
        public String findAddressName, findAddressKeyWord;
        public List<Destination> list = new ArrayList<>();
    }

    /** findAddressStatus "0" = shown but can't be opened. */
    public static class Destination {
        public String findAddressId, findAddressName, findAddressImage, findAddressStatus;
    }

    /** A phone registered for push messages. */
    public static class Device {
        public String phoneUserid, phoneName;
    }

    /** A fresh store from the seed file. */
    public static Store load() {
        try (Reader in = Files.newBufferedReader(seedFile(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend: can't read store.json", e);
        }
    }

    /** -Dbackend.store=<file>, else stubs/backend/store.json under the working directory or a parent of the class's location. */
    static Path seedFile() throws Exception {
        String given = System.getProperty("backend.store");
        if (given != null) return Paths.get(given);
        Path seed = Paths.get("stubs", "backend", "store.json");
        if (Files.exists(seed)) return seed;
        try {
            Path dir = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParent()) {
                if (Files.exists(dir.resolve(seed))) return dir.resolve(seed);
            }
        } catch (Exception | Error ignored) {
            // no code source (e.g. a sandbox class loader): only the working directory counts
        }
        throw new IllegalStateException("stubs/backend/store.json not found from " + Paths.get("").toAbsolutePath());
    }

    public Lodge lodge(String hotelId) {
        for (Lodge l : lodges) if (l.hotelId.equals(hotelId)) return l;
        return null;
    }

    public Story story(String storyId) {
        for (Story s : stories) if (s.storyId.equals(storyId)) return s;
        return null;
    }

    public Destination destination(String findAddressId) {
        for (Section section : destinations)
            for (Destination d : section.list) if (d.findAddressId.equals(findAddressId)) return d;
        return null;
    }

    /** The cheapest room of a lodge (0 if it has none). */
    public int minPrice(Lodge lodge) {
        return lodge.rooms.stream().mapToInt(r -> r.price).min().orElse(0);
    }

    /** The lodges of a home category, in its order; unknown ids are skipped. */
    public List<Lodge> lodgesOf(Category category) {
        List<Lodge> list = new ArrayList<>();
        for (String id : category.hotelIds) if (lodge(id) != null) list.add(lodge(id));
        return list;
    }

    /** All stories by views, most viewed first or least viewed first; equal views by id. */
    public List<Story> storiesByViews(boolean mostFirst) {
        Comparator<Story> byViews = Comparator.comparingInt(s -> s.views);
        if (mostFirst) byViews = byViews.reversed();
        List<Story> list = new ArrayList<>(stories);
        list.sort(byViews.thenComparingInt(s -> Integer.parseInt(s.storyId)));
        return list;
    }

    /** The lodge or story whose page is at this path (e.g. "h5/hotel/1.html"), or null. */
    public Lodge lodgeByPage(String path) {
        for (Lodge l : lodges) if (path.equals(l.hotelHtml)) return l;
        return null;
    }

    public Story storyByPage(String path) {
        for (Story s : stories) if (path.equals(s.storyHtmlAddress)) return s;
        return null;
    }

    /** Registers a phone for push messages, once per phoneUserid (a second call renames it). */
    public Device registerDevice(String phoneUserid, String phoneName) {
        Device device = null;
        for (Device d : devices) if (d.phoneUserid.equals(phoneUserid)) device = d;
        if (device == null) {
            device = new Device();
            device.phoneUserid = phoneUserid;
            devices.add(device);
        }
        device.phoneName = phoneName;
        return device;
    }

    // ---- users, tokens and SMS codes

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    /** New Year, Labour Day and National Day, by month-day: nights at the holiday price. */
    static final List<String> HOLIDAYS = List.of("01-01", "05-01", "05-02", "05-03", "10-01", "10-02", "10-03", "10-04", "10-05", "10-06", "10-07");

    public LocalDate today() {
        return LocalDate.now();
    }

    /** Now as the app's timestamps read it: "yyyy-MM-dd HH:mm:ss.0". */
    public String now() {
        return LocalDateTime.now().format(TIME) + ".0";
    }

    public User user(String userId) {
        for (User u : users) if (u.userId.equals(userId)) return u;
        return null;
    }

    /** The user an accessToken belongs to; null for a missing, unknown or placeholder token. */
    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.accessToken)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        for (User u : users) if (phone != null && phone.equals(u.registerPhoneNum)) return u;
        return null;
    }

    /** "86-13800000001", "+8613800000001" or "13800000001" → "13800000001"; null unless a mobile number. */
    public static String phone(String text) {
        if (text == null) return null;
        String p = text.trim().replaceFirst("^\\+?86-?", "");
        return p.matches("1\\d{10}") ? p : null;
    }

    /** Gives the user a fresh accessToken (the old one stops working) and answers it. */
    public String newToken(User u) {
        u.accessToken = "tok" + u.userId + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        return u.accessToken;
    }

    /** A new ordinary user with the next id and a fresh token. phone may be "" (third-party login). */
    public User addUser(String userName, String phone, String password) {
        User u = new User();
        u.userId = String.valueOf(users.stream().mapToInt(x -> Integer.parseInt(x.userId)).max().orElse(1000) + 1);
        u.userName = userName;
        u.registerPhoneNum = phone;
        u.password = password;
        u.head = "";
        u.thirdHead = "";
        u.sex = "0";
        u.userIdentity = "0";
        u.goid = "0";
        u.uid = "";
        u.registerDateTime = now();
        users.add(u);
        newToken(u);
        return u;
    }

    /** "Sends" a 4-digit code to a phone (11 digits): keeps it and prints it to the log, there being no SMS gateway. */
    public String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to a phone ("86-" prefix allowed) and not used yet, or null. */
    public String sentCode(String phone) {
        return smsCodes.get(phone(phone));
    }

    /** True if this is the code sent to the phone; a matching code is used up. */
    public boolean useCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) return false;
        smsCodes.remove(phone);
        return true;
    }

    /** Keeps an uploaded image of a user; answers the path it is served under from now on. */
    public String addUpload(String userId, String extension, byte[] bytes) {
        String path = "upload/head_" + userId + "_" + (uploads.size() + 1) + "." + extension;
        uploads.put(path, bytes);
        return path;
    }

    public void addFeedback(User u, String contact, String content) {
        Feedback f = new Feedback();
        f.userId = u.userId;
        f.userName = u.userName;
        f.contact = contact;
        f.content = content;
        f.creatTime = now();
        feedback.add(f);
    }

    // ---- favourites, footprints, messages

    /** Adds a lodge to the user's favourites (front); false if it is one already. */
    public boolean collect(User u, Lodge l) {
        if (u.favourites.contains(l.hotelId)) return false;
        u.favourites.add(0, l.hotelId);
        l.wantToGo++;
        return true;
    }

    public boolean uncollect(User u, Lodge l) {
        if (!u.favourites.remove(l.hotelId)) return false;
        l.wantToGo = Math.max(0, l.wantToGo - 1);
        return true;
    }

    /** Records that a user opened a lodge's page today (once a day per lodge); unknown users or lodges are ignored. */
    public void addFootprint(String userId, String hotelId) {
        if (user(userId) == null || lodge(hotelId) == null) return;
        Footprint f = new Footprint();
        f.userId = userId;
        f.hotelId = hotelId;
        f.date = today().format(DAY);
        footprints.removeIf(o -> o.userId.equals(userId) && o.hotelId.equals(hotelId) && o.date.equals(f.date));
        footprints.add(f);
    }

    /** A user's footprints, newest first. */
    public List<Footprint> footprints(String userId) {
        List<Footprint> list = new ArrayList<>();
        for (Footprint f : footprints) if (f.userId.equals(userId)) list.add(0, f);
        list.sort(Comparator.comparing((Footprint f) -> f.date).reversed());
        return list;
    }

    /** A message to one user (userId) or to everyone (""); messageType "1" system, "2" order. */
    public Message addMessage(String userId, String messageType, String title, String content) {
        Message m = new Message();
        m.messageId = String.valueOf(messages.stream().mapToInt(x -> Integer.parseInt(x.messageId)).max().orElse(0) + 1);
        m.userId = userId;
        m.messageType = messageType;
        m.messageTwoType = "1";
        m.messageTitle = title;
        m.messageContent = content;
        m.creatTime = now();
        messages.add(m);
        return m;
    }

    /** The messages of a type a user sees (those to everyone and to them), newest first. */
    public List<Message> messages(String userId, String messageType) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages)
            if (m.messageType.equals(messageType) && (m.userId.isEmpty() || m.userId.equals(userId))) list.add(0, m);
        list.sort(Comparator.comparing((Message m) -> m.creatTime).reversed());
        return list;
    }

    // ---- stories

    public Comment addComment(Story s, User u, String content) {
        Comment c = new Comment();
        c.userId = u.userId;
        c.userName = u.userName;
        c.head = u.head;
        c.content = content;
        c.creatTime = now();
        s.comments.add(c);
        return c;
    }

    // ---- rooms, calendar and orders

    public Room room(String hotelTypeId) {
        for (Lodge l : lodges) for (Room r : l.rooms) if (r.hotelTypeId.equals(hotelTypeId)) return r;
        return null;
    }

    public Lodge lodgeOfRoom(String hotelTypeId) {
        for (Lodge l : lodges) for (Room r : l.rooms) if (r.hotelTypeId.equals(hotelTypeId)) return l;
        return null;
    }

    /** The landlord owning a lodge, or null. */
    public User owner(Lodge lodge) {
        for (User u : users) if (u.hotelIds.contains(lodge.hotelId)) return u;
        return null;
    }

    /** {weekday, weekend, holiday} prices; an unset weekend / holiday price is 1.2 / 1.5 times the weekday one, in tens. */
    public int[] prices(Room room) {
        int weekend = room.weekendPrice > 0 ? room.weekendPrice : Math.round(room.price * 1.2f / 10) * 10;
        int holiday = room.holidayPrice > 0 ? room.holidayPrice : Math.round(room.price * 1.5f / 10) * 10;
        return new int[] {room.price, weekend, holiday};
    }

    /** The price of the night starting on a day: holiday, else weekend (Friday and Saturday nights), else weekday. */
    public int price(Room room, LocalDate day) {
        int[] p = prices(room);
        if (HOLIDAYS.contains(day.format(MONTH_DAY))) return p[2];
        DayOfWeek d = day.getDayOfWeek();
        return d == DayOfWeek.FRIDAY || d == DayOfWeek.SATURDAY ? p[1] : p[0];
    }

    /** The dates of an order, check-in … check-out. */
    public List<String> dates(Order o) {
        return List.of(new Gson().fromJson(o.takeOnLeaseTime, String[].class));
    }

    /** The nights a room is booked by unpaid or paid orders. */
    public TreeSet<String> bookedDays(String hotelTypeId) {
        TreeSet<String> days = new TreeSet<>();
        for (Order o : orders) {
            if (!o.hotelTypeId.equals(hotelTypeId) || !("1".equals(o.orderStatus) || "2".equals(o.orderStatus))) continue;
            List<String> dates = dates(o);
            days.addAll(dates.subList(0, Math.max(0, dates.size() - 1)));
        }
        return days;
    }

    /** Booked, or closed by the landlord. */
    public boolean busy(Room room, String day) {
        return room.rented.contains(day) || bookedDays(room.hotelTypeId).contains(day);
    }

    /** The landlord closes (rented) or opens a day of a room. */
    public void setRented(Room room, String day, boolean rented) {
        room.rented.remove(day);
        if (rented) room.rented.add(day);
        room.rented.sort(null);
    }

    /**
     * A new unpaid order of a user for a room, dates = check-in … check-out ("yyyy-MM-dd", consecutive), priced night by
     * night; guests = the userInformation JSON text, information = the room's JSON text. The caller checks the nights are free.
     */
    public Order reserve(User user, Lodge lodge, Room room, List<String> dates, String guests, String information) {
        int id = orders.stream().mapToInt(x -> Integer.parseInt(x.hotelTypeOrdersId)).max().orElse(5000) + 1;
        int total = 0;
        for (String night : dates.subList(0, dates.size() - 1)) total += price(room, LocalDate.parse(night));
        Order o = new Order();
        o.hotelTypeOrdersId = String.valueOf(id);
        o.orderNumber = "YM" + today().format(DateTimeFormatter.BASIC_ISO_DATE) + id;
        o.userId = user.userId;
        o.hotelId = lodge.hotelId;
        o.hotelTypeId = room.hotelTypeId;
        o.price = total + ".00";
        o.takeOnLeaseTime = new Gson().toJson(dates);
        o.userInformation = guests;
        o.information = information;
        o.creatTime = now();
        o.orderStatus = "1";
        o.days = dates.size();
        orders.add(o);
        addMessage(user.userId, "2", "订单已提交", lodge.hotelTitle + " " + room.name + "，" + dates.get(0) + " 入住，请在30分钟内完成支付");
        return o;
    }

    public Order order(String hotelTypeOrdersId) {
        for (Order o : orders) if (o.hotelTypeOrdersId.equals(hotelTypeOrdersId)) return o;
        return null;
    }

    public Order orderByNumber(String orderNumber) {
        for (Order o : orders) if (o.orderNumber.equals(orderNumber)) return o;
        return null;
    }

    /** What Ping++'s webhook tells the real server: the order is paid. False unless it was unpaid. */
    public boolean markPaid(String hotelTypeOrdersId) {
        Order o = order(hotelTypeOrdersId);
        if (o == null || !"1".equals(o.orderStatus)) return false;
        o.orderStatus = "2";
        addMessage(o.userId, "2", "支付成功", "订单 " + o.orderNumber + " 已支付 ￥" + o.price + "，祝您旅途愉快");
        return true;
    }

    /** Cancels an unpaid order, which frees its nights. False unless it was unpaid. */
    public boolean cancel(Order o, String reason) {
        if (!"1".equals(o.orderStatus)) return false;
        o.orderStatus = "-1";
        o.cancelReason = reason;
        addMessage(o.userId, "2", "订单已取消", "订单 " + o.orderNumber + " 已取消" + (reason.isEmpty() ? "" : "：" + reason));
        return true;
    }

    /** The status the app is shown: a paid order whose check-out day has passed is "3" (completed). */
    public String stage(Order o) {
        if (!"2".equals(o.orderStatus)) return o.orderStatus;
        List<String> dates = dates(o);
        return LocalDate.parse(dates.get(dates.size() - 1)).isBefore(today()) ? "3" : "2";
    }

    // ---- check-in guests

    public Guest addGuest(User u, String userName, String userCode, String userPhone) {
        Guest g = new Guest();
        g.id = users.stream().flatMap(x -> x.guests.stream()).mapToInt(x -> x.id).max().orElse(0) + 1;
        g.userName = userName;
        g.userCode = userCode;
        g.userPhone = userPhone;
        u.guests.add(g);
        return g;
    }

    public Guest guest(User u, int id) {
        for (Guest g : u.guests) if (g.id == id) return g;
        return null;
    }
}
