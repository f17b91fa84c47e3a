/*
 * Starts an embedded Jetty server once for the class and sends real HTTP requests through the
 * filter.
 */
package sc.yhy.annotation;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 内嵌Jetty按src/test/webapp/WEB-INF/web.xml启动监听器和过滤器，经HTTP请求
 */
public class ActionFilterTest {
    /**
     * Port 0 lets the system choose a free port, and getURI later reports it.
     */
    private static Server server = new Server(new InetSocketAddress("127.0.0.1", 0));

    @BeforeClass
    public static void start() throws Exception {
        // The root context means request paths match the @Action values directly.
        server.setHandler(new WebAppContext("src/test/webapp", "/"));
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    /**
     * 返回应答文本，非200时返回状态码；有body时POST该请求体
     */
    private static String ask(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) server.getURI().resolve(path).toURL().openConnection();
        if (body != null) {
            // Enabling output makes HttpURLConnection send the request as a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        // Error statuses are returned as text, so tests can compare "404" or "400".
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return String.valueOf(connection.getResponseCode());
        }
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the whole stream a single token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void requestParams() throws Exception {
        assertEquals("yhy 18 [a, b] Chengdu 3", ask("/hello/say?name=yhy&age=18&tag=a&tag=b&city=Chengdu&level=3", null));
        // Without age, the Integer parameter is null and prints as "null".
        assertEquals("yhy null [a] Chengdu 3", ask("/hello/say?name=yhy&tag=a&city=Chengdu&level=3", null));
        assertEquals("404", ask("/hello/none", null));
    }

    @Test
    public void requestBody() throws Exception {
        assertEquals("Chengdu 3", ask("/hello/json", "{\"city\":\"Chengdu\",\"level\":3}"));
        assertEquals("400", ask("/hello/json", "not json"));
    }
}
