/*
 * Holds one key and value pair, sent as a form field.
 */
package app.api;

public class FormField {
    public String key;
    public String value;

    public FormField(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
