/*
 * Extends the empty View marker with two callbacks: an error message, or a Wdfb result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Wdfb;

public interface WdfbView extends View {
    void showError(String str);

    void showResult(Wdfb wdfb);
}
