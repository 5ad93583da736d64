/* Stand-in for the app's backend server: the story endpoints (counts, praise, collections, comments, the story's lodge). */
package backend;

import backend.Backend.Request;
import backend.Store.Comment;
import backend.Store.Lodge;
import backend.Store.Story;
import backend.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoryApi {
    /** Comments per getHotelStoryComment page. */
    public static final int PAGE_SIZE = 10;

    /** E46 storyCounts: the story's counts as strings, and whether the caller (if any) praised / collected it ("1"/"0"). */
    static Object storyCounts(Request r) {
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        User u = r.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("storyPraiseCount", String.valueOf(s.praisedBy.size()));
        data.put("storyPraiseStauts", u != null && s.praisedBy.contains(u.userId) ? "1" : "0");
        data.put("storyCollectionCount", String.valueOf(s.collectedBy.size()));
        data.put("storyCollectionStauts", u != null && s.collectedBy.contains(u.userId) ? "1" : "0");
        data.put("storyCommentCount", String.valueOf(s.comments.size()));
        data.put("storyReadingCount", String.valueOf(s.views));
        return Backend.ok("", data);
    }

    /** E45 addStoryPraise: the caller praises the story, once. */
    static Object addStoryPraise(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        if (s.praisedBy.contains(u.userId)) return Backend.fail(Backend.REFUSED, "您已经点过赞，不可重复点赞");
        s.praisedBy.add(u.userId);
        return Backend.ok("点赞成功", null);
    }

    /** E43 collectHotelStory. */
    static Object collectHotelStory(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        if (s.collectedBy.contains(u.userId)) return Backend.fail(Backend.REFUSED, "您已经收藏过该游记");
        s.collectedBy.add(u.userId);
        return Backend.ok("收藏成功", null);
    }

    /** E44 cancelCollectHotelStory. */
    static Object cancelCollectHotelStory(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        if (!s.collectedBy.remove(u.userId)) return Backend.fail(Backend.REFUSED, "您还没有收藏该游记");
        return Backend.ok("已取消收藏", null);
    }

    /** E42 collectionHotelStory: top-level boolean flag = the caller collected the story. */
    static Object collectionHotelStory(Request r) {
        User u = r.user();
        Story s = r.store.story(r.get("hotelStoryId", ""));
        Map<String, Object> answer = u == null ? Backend.expired() : Backend.ok("", null);
        answer.put("flag", u != null && s != null && s.collectedBy.contains(u.userId));
        return answer;
    }

    /** E49 getHotelStoryComment: a page of the story's comments, newest first. */
    static Object getHotelStoryComment(Request r) {
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        List<Comment> newestFirst = new ArrayList<>(s.comments);
        java.util.Collections.reverse(newestFirst);
        int pageNum = r.number("pageNum", 1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment c : Backend.page(newestFirst, pageNum, PAGE_SIZE)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("head", c.head == null || c.head.isEmpty() ? UserApi.DEFAULT_HEAD : c.head);
            row.put("userName", c.userName);
            row.put("creatTime", c.creatTime);
            row.put("content", c.content);
            rows.add(row);
        }
        if (rows.isEmpty()) return Backend.fail(Backend.NO_DATA, pageNum <= 1 ? "暂无评论" : "没有更多评论了");
        return Backend.ok("", Map.of("listStoryComment", rows));
    }

    /** E48 addStoryComment: hotelStoryId, content (not blank). */
    static Object addStoryComment(Request r) {
        User u = r.user();
        if (u == null) return Backend.expired();
        Story s = r.store.story(r.get("hotelStoryId", ""));
        if (s == null) return Backend.fail(Backend.NO_DATA, "没有该游记");
        String content = r.get("content", "").trim();
        if (content.isEmpty()) return Backend.fail(Backend.REFUSED, "评论内容不能为空");
        r.store.addComment(s, u, content);
        return Backend.ok("评论成功", null);
    }

    /** E47 getHotelByStoryId: the story's lodge under data.hotel (ids, type and price as integer strings). */
    static Object getHotelByStoryId(Request r) {
        Story s = r.store.story(r.get("hotelStoryId", ""));
        Lodge l = s == null ? null : r.store.lodge(s.hotelId);
        if (l == null) return Backend.fail(Backend.NO_DATA, "该房东没有上传民宿");
        Map<String, Object> hotel = HomeApi.lodgeRow(r, l);
        hotel.put("provincial", l.province);
        hotel.put("hotelSynopsis", l.hotelSynopsis);
        return Backend.ok("", Map.of("hotel", hotel));
    }
}
