/* Stand-in for the app's backend server: its in-memory data, seeded from store.json, and the operations on it. */
package backend;

import com.google.gson.Gson;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Everything the server knows. Fields are public so tests can look and change; handlers use the methods. */
public class Store {
    public Version version;
    public List<Lodge> lodges = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Story> stories = new ArrayList<>();
    public List<Section> destinations = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();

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

    public static class Room {
        public String hotelTypeId, name, image;
        public int price;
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
}
