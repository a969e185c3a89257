/*
 * Builds and starts asynchronous form requests against endpoint names kept beside a base URL. Each
 * request method wraps the stored Context, an endpoint name, the shared static header list and the
 * caller's callback in a FormTask. It then runs the task off the calling thread, and the result
 * comes back through the callback.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

public class ApiClient {
    public Context context;
    /**
     * Static, so every instance and every task gets this same list; a field added here goes out
     * with all later requests.
     */
    public static List<FormField> headers = new ArrayList<>();
    public  static  class Endpoints {
        public static String baseUrl = "https://service.example/app/api/";
        public static String dns = "dns";
        public static String note = "note";
        public static String intro = "intro";
        public static String vpn = "vpn";
        public static String sports = "sports";
        public static String update = "update";
    }
    public static FormField createField(String key, String value) {
        return new FormField(key, value);
    }
    public ApiClient(Context context) {
        this.context = context;
    }
    public static ApiClient instance;
    public void requestDns(ResultCallback<String> callback) {
        FormTask task = new FormTask(context,Endpoints.dns, 1, callback, "Form", headers, false);
        // The thread-pool executor lets several requests run at once instead of queuing on
        // AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    public void requestNote(ResultCallback<String> callback) {
        FormTask task = new FormTask(context,Endpoints.note, 1, callback, "Form", headers, false);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
