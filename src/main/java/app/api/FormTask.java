/*
 * Posts key and value pairs as a URL-encoded form on a background thread, then reports the
 * response text to a callback on the main thread. doInBackground returns either the response
 * string or the exception it caught. onPostExecute then picks onSuccess or onFailure by that
 * result's type.
 */
package app.api;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class FormTask extends AsyncTask<Void, Void, Object> {
    public String endpoint;
    public ResultCallback<String> callback;
    public List<FormField> fields;

    public FormTask(Context context, String endpoint, int method, ResultCallback<String> callback,
            String bodyType, List<FormField> fields, boolean flag) {
        this.endpoint = endpoint;
        this.callback = callback;
        this.fields = fields;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            String body = "";
            for (FormField field : fields) {
                // Each key and value is URL-encoded and pairs are joined by '&', so ("q", "a b&c")
                // becomes q=a+b%26c and an empty list gives an empty body.
                body += (body.isEmpty() ? "" : "&") + URLEncoder.encode(field.key, "UTF-8") + "="
                        + URLEncoder.encode(field.value, "UTF-8");
            }
            var connection = new URL(ApiClient.Endpoints.baseUrl + endpoint).openConnection();
            // Enabling output makes the HTTP connection send a POST carrying this body.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes());
            return new String(connection.getInputStream().readAllBytes());
        } catch (Exception e) {
            // The exception is returned rather than thrown, so it reaches the callback on the main
            // thread.
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception) {
            callback.onFailure((Exception) result);
        } else {
            callback.onSuccess((String) result);
        }
    }
}
