/*
 * Receives event strings from native calls; handling may throw IO or JSON exceptions.
 */
package com.dravenex.hsend.core;

import java.io.IOException;

import org.json.JSONException;

public interface NativeCallback {
    void onEvent(String event) throws IOException, JSONException;
}
