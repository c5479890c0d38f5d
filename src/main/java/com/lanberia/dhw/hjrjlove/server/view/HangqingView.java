/*
 * Extends the empty View marker with two callbacks: an error message, or a Hangqing result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hangqing;

public interface HangqingView extends View {
    void showError(String str);

    void showResult(Hangqing hangqing);
}
