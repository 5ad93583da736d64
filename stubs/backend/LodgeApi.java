/* Stand-in for the app's backend server: the lodge endpoints (keyword search, filtered list, weather, favourites). */
package backend;

import backend.Backend.Request;
import backend.Store.Destination;
import backend.Store.Lodge;
import backend.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class LodgeApi {
    /** Lodges per hotelFindList page. */
    public static final int PAGE_SIZE = 5;
    /** The type labels, type "1".."4" (the list's label filter 1..4). */
    public static final List<String> LABELS = List.of("文艺范", "田园风", "温暖系", "轻奢派");
    static final String[] WEATHER = {"晴", "多云", "阴", "小雨", "阵雨"};
    static final String[] WIND = {"东风", "南风", "西风", "北风", "东南风", "西北风"};

    /** E13 hotelFindKeyWord: lodges whose title, province, city, county, destination or type label contain keyWord. */
    static Object hotelFindKeyWord(Request r) {
        String keyWord = r.get("keyWord", "").trim();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lodge l : r.store.lodges) if (!keyWord.isEmpty() && matches(r.store, l, keyWord)) rows.add(HomeApi.lodgeRow(r, l));
        return Backend.ok(rows.isEmpty() ? "没有找到相关民宿" : "", Map.of("listKeyWord", rows));
    }

    /**
     * E14 hotelFindList: lodges filtered by keyWord, destination (findAddressId, "0" all) and label (1..4, 0 all), sorted by
     * comprehensive (0 recommended = most wanted, 1 price low-high, 2 high-low, 3 near, 4 far from longitude/latitude).
     */
    static Object hotelFindList(Request r) {
        String keyWord = r.get("keyWord", "").trim(), destination = r.get("destination", "0");
        int label = r.number("label", 0), pageNum = r.number("pageNum", 1);
        double[] here = HomeApi.coordinate(r.get("longitude", "") + "," + r.get("latitude", ""));
        List<Lodge> list = new ArrayList<>();
        for (Lodge l : r.store.lodges) {
            if (!destination.equals("0") && !destination.equals(l.findAddressId)) continue;
            if (label >= 1 && label <= LABELS.size() && !l.type.equals(String.valueOf(label))) continue;
            if (keyWord.isEmpty() || matches(r.store, l, keyWord)) list.add(l);
        }
        Comparator<Lodge> byPrice = Comparator.comparingInt(r.store::minPrice);
        Comparator<Lodge> byDistance = Comparator.comparingDouble(l -> here == null ? 0 : HomeApi.km(here, l));
        Comparator<Lodge> order = switch (r.number("comprehensive", 0)) {
            case 1 -> byPrice;
            case 2 -> byPrice.reversed();
            case 3 -> byDistance;
            case 4 -> byDistance.reversed();
            default -> Comparator.comparingInt((Lodge l) -> l.wantToGo).reversed();
        };
        list.sort(order.thenComparingInt(l -> Integer.parseInt(l.hotelId)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Lodge l : Backend.page(list, pageNum, PAGE_SIZE)) {
            Map<String, Object> row = HomeApi.lodgeRow(r, l);
            row.put("position", String.valueOf(here == null ? 0 : Math.round(HomeApi.km(here, l))));
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "没有找到符合条件的民宿" : "没有更多民宿了");
        return Backend.ok("", Map.of("listHotelSketch", rows));
    }

    /** E40 getWeatherByCity (GET): code = a lodge's county or city (or a destination); the report is derived from the name. */
    static Object getWeatherByCity(Request r) {
        String code = r.get("code", "").trim();
        boolean known = false;
        for (Lodge l : r.store.lodges) known |= code.equals(l.county) || code.equals(l.city);
        for (Store.Section s : r.store.destinations) for (Destination d : s.list) known |= code.equals(d.findAddressName);
        if (code.isEmpty() || !known) return Backend.fail(Backend.NO_DATA, "暂无该地天气");
        int h = code.hashCode() & 0x7fffffff;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("city", code);
        result.put("temp", String.valueOf(6 + h % 22));
        result.put("weather", WEATHER[h / 22 % WEATHER.length]);
        result.put("winddirect", WIND[h / 110 % WIND.length]);
        result.put("windpower", (1 + h / 660 % 4) + "级");
        return Backend.ok("", Map.of("weather", Map.of("result", result)));
    }

    /** E15 getHotelCommentStatus: top-level boolean flag = the caller has this lodge among their favourites. */
    static Object getHotelCommentStatus(Request r) {
        User u = r.user();
        Map<String, Object> answer = u == null ? Backend.expired() : Backend.ok("", null);
        answer.put("flag", u != null && u.favourites.contains(r.get("hotelId", "")));
        return answer;
    }

    /** E16 collectHotel: hotelId becomes a favourite of the caller. */
    static Object collectHotel(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Lodge l = r.store.lodge(r.get("hotelId", ""));
        if (l == null) return Backend.fail(Backend.NO_DATA, "没有该民宿");
        if (!r.store.collect(u, l)) return Backend.fail(Backend.REFUSED, "您已经收藏过该民宿");
        return Backend.ok("收藏成功", null);
    }

    /** E17 cancelCollectHotel: hotelId is no longer a favourite of the caller. */
    static Object cancelCollectHotel(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Lodge l = r.store.lodge(r.get("hotelId", ""));
        if (l == null) return Backend.fail(Backend.NO_DATA, "没有该民宿");
        if (!r.store.uncollect(u, l)) return Backend.fail(Backend.REFUSED, "您还没有收藏该民宿");
        return Backend.ok("已取消收藏", null);
    }

    static boolean matches(Store store, Lodge l, String keyWord) {
        Destination place = store.destination(l.findAddressId);
        String label = l.type.matches("[1-4]") ? LABELS.get(Integer.parseInt(l.type) - 1) : null;
        return Stream.of(l.hotelTitle, l.province, l.city, l.county, place == null ? null : place.findAddressName, label)
                .anyMatch(text -> text != null && text.contains(keyWord));
    }
}
