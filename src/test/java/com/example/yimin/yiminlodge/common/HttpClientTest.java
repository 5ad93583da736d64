package com.example.yimin.yiminlodge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client that MainApplication sets up: form posts, answers on the main thread, the session cookie, failures. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private final List<String> seen = new ArrayList<>();

    private String startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(body + "|" + exchange.getRequestHeaders().getFirst("Cookie"));
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=s1; Path=/");
            byte[] answer = "{\"status\":\"200\",\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/json/json/updateApk.html?";
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    private String[] post(String url, String key, String value) {
        final String[] result = new String[2];
        final Thread mainThread = Thread.currentThread();
        OkHttpUtils.post().url(url).addParams(key, value).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result[1] = e.toString();
            }

            @Override
            public void onResponse(String response, int id) {
                assertTrue(Thread.currentThread() == mainThread);
                result[0] = response;
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result;
    }

    @Test
    public void postsTheFormAndKeepsTheSessionCookie() throws Exception {
        String url = startServer();

        assertEquals("200", JsonUtils.getJsonField(post(url, "type", "1")[0], "status"));
        assertEquals("200", JsonUtils.getJsonField(post(url, "type", "2")[0], "status"));

        assertEquals("type=1|null", seen.get(0));
        assertEquals("type=2|JSESSIONID=s1", seen.get(1));
    }

    @Test
    public void reportsAnUnreachableServerAsAnError() throws Exception {
        String url = startServer();
        server.stop(0);
        server = null;

        String[] result = post(url, "type", "1");

        assertEquals(null, result[0]);
        assertTrue(result[1], result[1].contains("IOException") || result[1].contains("ConnectException"));
    }
}
