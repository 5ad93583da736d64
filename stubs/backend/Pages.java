/* Stand-in for the app's backend server: its images (generated PNGs) and the lodge and story H5 pages. */
package backend;

import backend.Backend.Request;
import backend.Store.Lodge;
import backend.Store.Story;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Pages {
    /** A lodge's or story's H5 page, or null if no lodge or story has this path. */
    static String page(Request r) {
        Lodge lodge = r.store.lodgeByPage(r.path);
        if (lodge != null) return lodgePage(r, lodge);
        Story story = r.store.storyByPage(r.path);
        return story == null ? null : storyPage(r, story);
    }

    /** The lodge page: its rooms link "app:zixun:<hotelTypeId>", which the app turns into booking. Opened with a user's userId, it is a footprint of theirs. */
    static String lodgePage(Request r, Lodge l) {
        r.store.addFootprint(r.get("userId", ""), l.hotelId);
        StringBuilder html = head(l.hotelTitle);
        for (String image : l.hotelImage.split("##")) html.append("<img src=\"").append(r.absolute(image)).append("\" width=\"100%\">\n");
        html.append("<p>").append(esc(l.province + " " + l.city + " " + l.county + " · " + l.address)).append("</p>\n")
                .append("<p>").append(esc(l.hotelSynopsis)).append("</p>\n<h2>房型</h2>\n<ul>\n");
        for (Store.Room room : l.rooms) {
            html.append("<li><img src=\"").append(r.absolute(room.image)).append("\" width=\"80\"> ")
                    .append(esc(room.name)).append(" ￥").append(room.price)
                    .append(" <a href=\"app:zixun:").append(room.hotelTypeId).append("\">预订</a></li>\n");
        }
        return html.append("</ul>\n</body></html>\n").toString();
    }

    /** The story page (each visit counts as a view); "ios:hotelStoryId=<id>" opens the app's comment screen. */
    static String storyPage(Request r, Story s) {
        s.views++;
        Lodge lodge = r.store.lodge(s.hotelId);
        StringBuilder html = head(s.title);
        html.append("<img src=\"").append(r.absolute(s.imageAddress)).append("\" width=\"100%\">\n")
                .append("<p>").append(esc(s.synopsis)).append("</p>\n");
        if (lodge != null) html.append("<p>住在：").append(esc(lodge.hotelTitle)).append("</p>\n");
        html.append("<p>").append(s.views).append(" 次阅读</p>\n")
                .append("<a href=\"ios:hotelStoryId=").append(s.storyId).append("\">写评论</a>\n");
        return html.append("</body></html>\n").toString();
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>")
                .append(esc(title)).append("</title></head>\n<body>\n<h1>").append(esc(title)).append("</h1>\n");
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 96x64 PNG, a vertical gradient in a colour picked from the path, so each image looks its own. */
    static byte[] png(String path) throws IOException {
        int w = 96, h = 64, rgb = path.hashCode();
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    for (int shift = 16; shift >= 0; shift -= 8) z.write(((rgb >> shift & 0xff) / 2 + 64) * (h + y) / (2 * h) + 40);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0}); // w x h, 8-bit RGB
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** The new version's package: a zip naming the version (no real APK can be built here). */
    static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("yiminlodge " + version).getBytes(StandardCharsets.UTF_8));
        }
        return apk.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
