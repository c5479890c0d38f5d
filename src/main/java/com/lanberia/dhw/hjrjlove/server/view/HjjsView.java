/*
 * Extends the empty View marker with two callbacks: an error message, or an Hjjs result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hjjs;

public interface HjjsView extends View {
    void showError(String str);

    void showResult(Hjjs hjjs);
}
