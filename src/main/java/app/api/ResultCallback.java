/*
 * Receives either a request's result or the exception that ended it.
 */
package app.api;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(Exception error);
}
