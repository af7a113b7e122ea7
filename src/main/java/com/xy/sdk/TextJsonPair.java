/*
 * Holds a text string and a JSONObject together in two final fields.
 */
package com.xy.sdk;

import org.json.JSONObject;

public final class TextJsonPair {
    public final String text;
    public final JSONObject json;

    public TextJsonPair(String text, JSONObject json) {
        this.text = text;
        this.json = json;
    }
}
