/*
 * Checks end to end that ApiClient requests post the shared header fields as a form body and
 * report failures. A local HTTP server echoes back the method, path and body, so each response
 * shows what was sent. The test acts as the callback and stores whatever arrives in answer.
 */
package app.api;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest implements ResultCallback<String> {
    Object answer;

    public void onSuccess(String result) { answer = result; }
    public void onFailure(Exception error) { answer = error; }

    /**
     * Polls up to 500 times at 10 ms, idling the Robolectric main looper so onPostExecute can run,
     * then clears answer so the next wait starts fresh; null means nothing arrived.
     */
    Object answer() throws Exception {
        for (int i = 0; answer == null && i < 500; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        try { return answer; } finally { answer = null; }
    }

    @Test
    public void postsFieldsThenReportsFailure() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for baseUrl.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            var seen = (exchange.getRequestMethod() + exchange.getRequestURI()
                    + new String(exchange.getRequestBody().readAllBytes())).getBytes();
            exchange.sendResponseHeaders(200, seen.length);
            exchange.getResponseBody().write(seen);
            exchange.close();
        });
        server.start();
        ApiClient.Endpoints.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiClient.headers.add(ApiClient.createField("id", "7"));
        ApiClient.headers.add(ApiClient.createField("q", "a b&c"));
        var client = new ApiClient(null);
        client.requestDns(this);
        assertEquals("POST/dnsid=7&q=a+b%26c", answer());
        client.requestNote(this);
        assertEquals("POST/noteid=7&q=a+b%26c", answer());
        server.stop(0);
        // With the server stopped the connection fails, and that must arrive as an exception.
        client.requestDns(this);
        assertTrue(answer() instanceof Exception);
    }
}
