/* Stand-in for the app's backend server: the landlord endpoints (room types, their calendar of rented and booked days). */
package backend;

import backend.Backend.Request;
import backend.Store.Lodge;
import backend.Store.Room;
import backend.Store.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LandlordApi {
    /** E38 getUserHotelTypeList (GET): the room types of the caller's lodges; 1900 for a user who has none. */
    static Object getUserHotelTypeList(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : u.hotelIds) {
            Lodge l = r.store.lodge(id);
            if (l == null) continue;
            for (Room room : l.rooms) {
                rows.add(Map.of("hotelTypeName", room.name, "hotelTypeId", room.hotelTypeId, "hotelTitle", l.hotelTitle, "hotelId", l.hotelId));
            }
        }
        if (rows.isEmpty()) return Backend.fail(Backend.NO_DATA, "您还没有发布房源");
        return Backend.ok("", Map.of("hotelType", rows));
    }

    /** E39 getHotelTypeStarts (GET): the days of one of the caller's room types, type "1" closed (rented) / "2" booked. */
    static Object getHotelTypeStarts(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Room room = r.store.room(r.get("hotelTypeId", ""));
        if (room == null) return Backend.fail(Backend.NO_DATA, "没有该房型");
        if (!u.hotelIds.contains(r.store.lodgeOfRoom(room.hotelTypeId).hotelId)) return Backend.fail(Backend.REFUSED, "这不是您的房型");
        Map<String, String> days = new TreeMap<>();
        for (String day : room.rented) days.put(day, "1");
        for (String day : r.store.bookedDays(room.hotelTypeId)) days.put(day, "2");
        List<Map<String, Object>> rows = new ArrayList<>();
        days.forEach((day, type) -> rows.add(Map.of("time", day, "type", type)));
        return Backend.ok("", Map.of("hotelTypeUsableDate", rows));
    }

    /** E41 setHotelTypeStarts: content = day "yyyy-MM-dd", type "1" close (rented) / "2" open; booked days can't change. */
    static Object setHotelTypeStarts(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Room room = r.store.room(r.get("hotelTypeId", ""));
        if (room == null) return Backend.fail(Backend.NO_DATA, "没有该房型");
        if (!u.hotelIds.contains(r.store.lodgeOfRoom(room.hotelTypeId).hotelId)) return Backend.fail(Backend.REFUSED, "这不是您的房型");
        String day = r.get("content", "").trim(), type = r.get("type", "");
        try {
            day = LocalDate.parse(day, BookingApi.LOOSE_DAY).format(Store.DAY);
        } catch (RuntimeException e) {
            return Backend.fail(Backend.REFUSED, "日期格式不正确");
        }
        if (!type.equals("1") && !type.equals("2")) return Backend.fail(Backend.REFUSED, "状态不正确");
        if (r.store.bookedDays(room.hotelTypeId).contains(day)) return Backend.fail(Backend.REFUSED, "该日期已被预订，不能修改");
        r.store.setRented(room, day, type.equals("1"));
        return Backend.ok("设置成功", Map.of("time", day, "type", type));
    }
}
