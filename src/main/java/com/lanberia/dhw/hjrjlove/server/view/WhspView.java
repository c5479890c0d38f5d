/*
 * Extends the empty View marker with two callbacks: an error message, or a Whsp result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Whsp;

public interface WhspView extends View {
    void showError(String str);

    void showResult(Whsp whsp);
}
