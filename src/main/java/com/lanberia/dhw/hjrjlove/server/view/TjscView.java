/*
 * Extends the empty View marker with two callbacks: an error message, or a Shoucang result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Shoucang;

public interface TjscView extends View {
    void showError(String str);

    void showResult(Shoucang shoucang);
}
