/* Stand-in for the app's backend server: the start-up and home/discovery endpoints (version, push, banners, lodges, destinations, stories). */
package backend;

import backend.Backend.Request;
import backend.Store.Lodge;
import backend.Store.Story;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    /** Stories per storyHotel page. */
    public static final int PAGE_SIZE = 5;
    /** The home page has 7 rows; more categories would crash it. */
    static final int HOME_ROWS = 7;
    /** How many of the most viewed stories the home page shows. */
    static final int HOME_STORIES = 3;

    /** E07 updateApk: the current app version and where to get it. */
    static Object updateApk(Request r) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("android_version", r.store.version.android_version);
        version.put("android_download_url", r.absolute(r.store.version.android_download_url));
        version.put("ios_version", r.store.version.ios_version);
        version.put("ios_download_url", r.store.version.ios_download_url);
        return Backend.ok("获取版本成功", version);
    }

    /** E08 pushSystemMessage: registers the phone's push id (phoneUserid) and name. */
    static Object pushSystemMessage(Request r) {
        String id = r.get("phoneUserid", "");
        if (id.isEmpty()) return Backend.fail(1900, "缺少推送设备号");
        r.store.registerDevice(id, r.get("phoneName", ""));
        return Backend.ok("设备登记成功", null);
    }

    /** E09 shouYe: the banners, images and links made absolute. */
    static Object shouYe(Request r) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Store.Banner b : r.store.banners) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bannerTitle", b.bannerTitle);
            row.put("bannerImage", r.absolute(b.bannerImage));
            row.put("linkAddress", r.absolute(b.linkAddress));
            row.put("bannerShareTitle", b.bannerShareTitle == null ? "" : b.bannerShareTitle);
            banners.add(row);
        }
        return Backend.ok("", Map.of("banners", banners));
    }

    /** E10 hotelPreferred: the home categories with their lodges (nearest first given "coordinate"=lng,lat) and the top stories. */
    static Object hotelPreferred(Request r) {
        double[] here = coordinate(r.get("coordinate", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Category c : r.store.categories) {
            if (rows.size() == HOME_ROWS) break;
            List<Lodge> lodges = r.store.lodgesOf(c);
            if (here != null) lodges.sort(Comparator.comparingDouble(l -> km(here, l)));
            List<Map<String, Object>> hotelList = new ArrayList<>();
            for (Lodge l : lodges) {
                Map<String, Object> row = lodgeRow(r, l);
                if (here != null) row.put("position", String.valueOf(Math.round(km(here, l))));
                hotelList.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("homeCategoriesTitle", c.homeCategoriesTitle);
            row.put("homeCategoriesContent", c.homeCategoriesContent);
            row.put("hotelIds", String.join(",", c.hotelIds));
            row.put("hotelList", hotelList);
            rows.add(row);
        }
        List<Map<String, Object>> stories = new ArrayList<>();
        List<String> storyIds = new ArrayList<>();
        for (Story s : r.store.storiesByViews(true)) {
            if (stories.size() == HOME_STORIES) break;
            stories.add(storyRow(r, s));
            storyIds.add(s.storyId);
        }
        Map<String, Object> storyList = new LinkedHashMap<>();
        storyList.put("homeCategoriesTitle", "民宿故事");
        storyList.put("homeCategoriesContent", "住过的人写下的旅途");
        storyList.put("hotelStoryIds", String.join(",", storyIds));
        storyList.put("hotelList", stories);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("listMap", rows);
        data.put("storyList", storyList);
        return Backend.ok("", data);
    }

    /** E12 findAddressList2: the destination sections, each with its list. */
    static Object findAddressList2(Request r) {
        return Backend.ok("", Map.of("findAddressList", r.store.destinations));
    }

    /** E11 storyHotel: stories page by page (pageNum 1..), comprehensive "1" most viewed first, "2" least viewed first. */
    static Object storyHotel(Request r) {
        List<Story> all = r.store.storiesByViews(!"2".equals(r.get("comprehensive", "1")));
        int from = (Math.max(1, r.number("pageNum", 1)) - 1) * PAGE_SIZE;
        if (from >= all.size()) return Backend.fail(1900, "没有更多数据了");
        List<Map<String, Object>> page = new ArrayList<>();
        for (Story s : all.subList(from, Math.min(from + PAGE_SIZE, all.size()))) page.add(storyRow(r, s));
        return Backend.ok("", Map.of("hotelList", page));
    }

    /** A lodge as the lists show it: ids, prices and type as strings, image paths relative, hotelHtml absolute. */
    static Map<String, Object> lodgeRow(Request r, Lodge l) {
        Store.Destination place = r.store.destination(l.findAddressId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("hotelId", l.hotelId);
        row.put("hotelTitle", l.hotelTitle);
        row.put("hotelImage", l.hotelImage);
        row.put("hotelMinimumprice", String.valueOf(r.store.minPrice(l)));
        row.put("type", l.type);
        row.put("findAddressName", place == null ? l.county : place.findAddressName);
        row.put("city", l.city);
        row.put("county", l.county);
        row.put("hotelHtml", r.absolute(l.hotelHtml));
        row.put("wantToGo", String.valueOf(l.wantToGo));
        return row;
    }

    /** A story as the lists show it (StoryBean.DataBean): imageAddress relative, the page absolute. */
    static Map<String, Object> storyRow(Request r, Story s) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("storyId", s.storyId);
        row.put("title", s.title);
        row.put("synopsis", s.synopsis);
        row.put("imageAddress", s.imageAddress);
        row.put("storyHtmlAddress", r.absolute(s.storyHtmlAddress));
        return row;
    }

    /** "lng,lat" → {lng, lat}; null when missing, malformed or 0,0 (the app's "no location"). */
    static double[] coordinate(String text) {
        String[] parts = text.split(",");
        try {
            double lng = Double.parseDouble(parts[0].trim()), lat = Double.parseDouble(parts[1].trim());
            return lng == 0 && lat == 0 ? null : new double[] {lng, lat};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Great-circle distance in km from {lng, lat} to a lodge. */
    static double km(double[] here, Lodge l) {
        double dLat = Math.toRadians(l.latitude - here[1]), dLng = Math.toRadians(l.longitude - here[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(here[1])) * Math.cos(Math.toRadians(l.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
