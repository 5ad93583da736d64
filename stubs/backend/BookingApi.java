/* Stand-in for the app's backend server: the booking endpoints (room calendar, check-in guests, orders, payment). */
package backend;

import backend.Backend.Request;
import backend.Store.Guest;
import backend.Store.Lodge;
import backend.Store.Order;
import backend.Store.Room;
import backend.Store.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookingApi {
    /** Days of the booking calendar, from today. */
    public static final int DAYS = 90;
    /** Orders per hotelTypeOrdersList1 page. */
    public static final int PAGE_SIZE = 5;
    static final DateTimeFormatter LOOSE_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    /** E20 hotelTypeEveryDay: the room (objectMap) and its next DAYS days (listMap; hotelStauts "1" = booked or closed). */
    static Object hotelTypeEveryDay(Request r) {
        Room room = r.store.room(r.get("hotelTypeId", ""));
        if (room == null) return Backend.fail(Backend.NO_DATA, "没有该房型");
        Lodge lodge = r.store.lodgeOfRoom(room.hotelTypeId);
        Set<String> booked = r.store.bookedDays(room.hotelTypeId);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 0; i < DAYS; i++) {
            LocalDate day = r.store.today().plusDays(i);
            String date = day.format(Store.DAY);
            boolean busy = booked.contains(date) || room.rented.contains(date);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", date);
            row.put("hotelPrice", String.valueOf(r.store.price(room, day)));
            row.put("hotelStauts", busy ? "1" : "0");
            row.put("kong", busy ? 0 : 1);
            days.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("objectMap", roomInfo(r.store, lodge, room));
        data.put("listMap", days);
        return Backend.ok("", data);
    }

    /** E26 getResidentInformationList: the caller's check-in guests. */
    static Object getResidentInformationList(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        return Backend.ok("", Map.of("informationList", u.guests));
    }

    /** E27 addResidentInformation: userName, userInformation (ID number), phoneNumber. */
    static Object addResidentInformation(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        String wrong = checkGuest(r);
        if (wrong != null) return Backend.fail(Backend.REFUSED, wrong);
        Guest g = r.store.addGuest(u, r.get("userName").trim(), r.get("userInformation").trim(), r.get("phoneNumber").trim());
        return Backend.ok("添加成功", Map.of("information", g));
    }

    /** E28 updateResidentInformation: id and the same fields as E27. */
    static Object updateResidentInformation(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Guest g = r.store.guest(u, r.number("id", -1));
        if (g == null) return Backend.fail(Backend.REFUSED, "没有该入住人");
        String wrong = checkGuest(r);
        if (wrong != null) return Backend.fail(Backend.REFUSED, wrong);
        g.userName = r.get("userName").trim();
        g.userCode = r.get("userInformation").trim();
        g.userPhone = r.get("phoneNumber").trim();
        return Backend.ok("修改成功", Map.of("information", g));
    }

    /** E29 deleteResidentInformation: id. */
    static Object deleteResidentInformation(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Guest g = r.store.guest(u, r.number("id", -1));
        if (g == null) return Backend.fail(Backend.REFUSED, "没有该入住人");
        u.guests.remove(g);
        return Backend.ok("删除成功", null);
    }

    /**
     * E21 reserveRoom: hotelTypeId, takeOnLeaseTime (JSON array check-in … check-out), userInformation (JSON array of
     * guests) → a new unpaid order, priced by the server night by night; its nights are booked from now on.
     */
    static Object reserveRoom(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Room room = r.store.room(r.get("hotelTypeId", ""));
        if (room == null) return Backend.fail(Backend.NO_DATA, "没有该房型");
        Lodge lodge = r.store.lodgeOfRoom(room.hotelTypeId);
        if (!r.get("hotelId", lodge.hotelId).equals(lodge.hotelId)) return Backend.fail(Backend.REFUSED, "房型不属于该民宿");
        List<String> dates = stay(r.store, r.get("takeOnLeaseTime", ""));
        if (dates == null) return Backend.fail(Backend.REFUSED, "请选择正确的入住和离店日期");
        for (String night : dates.subList(0, dates.size() - 1)) {
            if (r.store.busy(room, night)) return Backend.fail(Backend.REFUSED, night + " 已满房，请重新选择日期");
        }
        Guest[] guests;
        try {
            guests = Backend.GSON.fromJson(r.get("userInformation", ""), Guest[].class);
        } catch (RuntimeException e) {
            guests = null;
        }
        if (guests == null || guests.length == 0) return Backend.fail(Backend.REFUSED, "请添加入住人");
        for (Guest g : guests) if (g == null || g.userName == null || g.userName.isEmpty()) return Backend.fail(Backend.REFUSED, "入住人信息不完整");
        Order o = r.store.reserve(u, lodge, room, dates, Backend.GSON.toJson(guests), Backend.GSON.toJson(roomInfo(r.store, lodge, room)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hotelTypeOrdersId", o.hotelTypeOrdersId);
        data.put("orderNumber", o.orderNumber);
        data.put("hotelTypeId", o.hotelTypeId);
        data.put("price", o.price);
        data.put("userId", o.userId);
        return Backend.ok("下单成功", data);
    }

    /** E22 getPingXXOrder: id (or orderNumber) and type "1" Alipay / "3" WeChat → a Ping++-style charge (JSON text) under data.order. */
    static Object getPingXXOrder(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Order o = r.store.order(r.get("id", ""));
        if (o == null) o = r.store.orderByNumber(r.get("orderNumber", ""));
        if (o == null || !o.userId.equals(u.userId)) return Backend.fail(Backend.NO_DATA, "没有该订单");
        if (!"1".equals(o.orderStatus)) return Backend.fail(Backend.REFUSED, "该订单已支付或已取消");
        String channel = switch (r.get("type", "")) {
            case "1" -> "alipay";
            case "3" -> "wx";
            default -> null;
        };
        if (channel == null) return Backend.fail(Backend.REFUSED, "不支持的支付方式");
        o.payChannel = channel;
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("id", "ch_" + o.orderNumber + Long.toHexString(now));
        charge.put("object", "charge");
        charge.put("created", now);
        charge.put("livemode", false);
        charge.put("paid", false);
        charge.put("app", "app_yiminlodge");
        charge.put("channel", channel);
        charge.put("order_no", o.orderNumber);
        charge.put("client_ip", "127.0.0.1");
        charge.put("amount", Math.round(Double.parseDouble(o.price) * 100));
        charge.put("currency", "cny");
        charge.put("subject", r.store.lodge(o.hotelId).hotelTitle);
        charge.put("body", r.store.room(o.hotelTypeId).name);
        charge.put("time_expire", now + 1800);
        charge.put("credential", Map.of("object", "credential", channel, Map.of("orderInfo", "stand-in charge for " + o.orderNumber)));
        charge.put("metadata", Map.of("hotelTypeOrdersId", o.hotelTypeOrdersId));
        return Backend.ok("", Map.of("order", Backend.GSON.toJson(charge)));
    }

    /** Ping++'s webhook (sent by its stand-in): a charge.succeeded marks the charge's order (order_no) paid. */
    static Object pingppWebhook(Request r) {
        if (!"charge.succeeded".equals(r.get("type"))) return Backend.fail(Backend.REFUSED, "unknown event");
        Order o = r.store.orderByNumber(String.valueOf(Backend.GSON.fromJson(r.get("charge", "{}"), Map.class).get("order_no")));
        if (o == null || !r.store.markPaid(o.hotelTypeOrdersId)) return Backend.fail(Backend.REFUSED, "该订单已支付或已取消");
        return Backend.ok("", null);
    }

    /** E24 getHotelTypeOrderInformation: id = hotelTypeOrdersId of one of the caller's orders. */
    static Object getHotelTypeOrderInformation(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Order o = r.store.order(r.get("id", ""));
        if (o == null || !o.userId.equals(u.userId)) return Backend.fail(Backend.NO_DATA, "没有该订单");
        return Backend.ok("", Map.of("hotelTypeOrder", orderRow(r.store, o)));
    }

    /** E23 hotelTypeOrdersList1: the caller's orders, newest first; type 1 all, 2 unpaid, 3 paid and to come, 4 completed. */
    static Object hotelTypeOrdersList1(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        String stage = switch (r.get("type", "1")) {
            case "2" -> "1";
            case "3" -> "2";
            case "4" -> "3";
            default -> null;
        };
        List<Order> mine = new ArrayList<>();
        for (Order o : r.store.orders) if (o.userId.equals(u.userId) && (stage == null || stage.equals(r.store.stage(o)))) mine.add(o);
        mine.sort(Comparator.comparingInt((Order o) -> Integer.parseInt(o.hotelTypeOrdersId)).reversed());
        int pageNum = r.number("pageNum", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : Backend.page(mine, pageNum, PAGE_SIZE)) rows.add(orderRow(r.store, o));
        if (rows.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "没有订单信息" : "已经到底了");
        return Backend.ok("", Map.of("listOrders", rows));
    }

    /** E25 cancelHotelStypeOrder: orderNumber (or id) of an unpaid order of the caller, content = the reason. */
    static Object cancelHotelStypeOrder(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Order o = r.store.orderByNumber(r.get("orderNumber", ""));
        if (o == null) o = r.store.order(r.get("id", ""));
        if (o == null || !o.userId.equals(u.userId)) return Backend.fail(Backend.NO_DATA, "没有该订单");
        if (!r.store.cancel(o, r.get("content", ""))) {
            return Backend.fail(Backend.REFUSED, "-1".equals(o.orderStatus) ? "该订单已经取消" : "订单已支付，不能取消");
        }
        return Backend.ok("取消订单成功", null);
    }

    /** A room as the booking screen and the orders read it (objectMap; an order's information). */
    static Map<String, Object> roomInfo(Store store, Lodge lodge, Room room) {
        int[] p = store.prices(room);
        Store.User owner = store.owner(lodge);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("hotelId", lodge.hotelId);
        info.put("hotelTitle", lodge.hotelTitle);
        info.put("hotelTypeId", room.hotelTypeId);
        info.put("hotelTypeName", room.name);
        info.put("hotelImage", room.image);
        info.put("hotelPrice", Backend.GSON.toJson(new String[] {"" + p[0], "" + p[1], "" + p[2]}));
        info.put("userHotelId", owner == null ? "" : owner.userId);
        info.put("usableDate", String.valueOf(DAYS));
        return info;
    }

    /** An order as the order list and order screens read it: all strings, orderStatus as stage() shows it. */
    static Map<String, Object> orderRow(Store store, Order o) {
        Lodge lodge = store.lodge(o.hotelId);
        Store.User owner = lodge == null ? null : store.owner(lodge);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("hotelTypeOrdersId", o.hotelTypeOrdersId);
        row.put("orderNumber", o.orderNumber);
        row.put("userId", o.userId);
        row.put("hotelId", o.hotelId);
        row.put("hotelTypeId", o.hotelTypeId);
        row.put("price", o.price);
        row.put("takeOnLeaseTime", o.takeOnLeaseTime);
        row.put("userInformation", o.userInformation);
        row.put("information", o.information);
        row.put("creatTime", o.creatTime);
        row.put("orderStatus", store.stage(o));
        row.put("days", String.valueOf(o.days));
        row.put("trafficGuide", lodge == null ? "" : lodge.province + lodge.city + lodge.county + lodge.address);
        row.put("longitude", lodge == null ? "" : String.valueOf(lodge.longitude));
        row.put("latitude", lodge == null ? "" : String.valueOf(lodge.latitude));
        row.put("phoneNumber", owner == null ? "" : owner.registerPhoneNum);
        return row;
    }

    /** The dates of a stay ("yyyy-MM-dd"), check-in … check-out, consecutive, within the calendar; null otherwise. */
    static List<String> stay(Store store, String json) {
        List<String> dates = new ArrayList<>();
        try {
            String[] given = Backend.GSON.fromJson(json, String[].class);
            LocalDate first = LocalDate.parse(given[0].trim(), LOOSE_DAY);
            for (int i = 0; i < given.length; i++) {
                if (!LocalDate.parse(given[i].trim(), LOOSE_DAY).equals(first.plusDays(i))) return null;
                dates.add(first.plusDays(i).format(Store.DAY));
            }
            boolean inCalendar = !first.isBefore(store.today()) && first.plusDays(given.length - 2).isBefore(store.today().plusDays(DAYS));
            return given.length >= 2 && inCalendar ? dates : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** What is wrong with a guest's userName, userInformation (18-character ID number) or phoneNumber, or null. */
    static String checkGuest(Request r) {
        if (r.get("userName", "").trim().isEmpty()) return "请输入入住人姓名";
        if (!r.get("userInformation", "").trim().matches("\\d{17}[\\dXx]")) return "请输入正确的证件号";
        if (r.get("phoneNumber", "").trim().isEmpty()) return "请输入手机号码";
        return null;
    }
}
