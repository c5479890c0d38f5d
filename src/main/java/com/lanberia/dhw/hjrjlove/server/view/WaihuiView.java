/*
 * Extends the empty View marker with two callbacks: an error message, or a Waihui result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Waihui;

public interface WaihuiView extends View {
    void showError(String str);

    void showResult(Waihui waihui);
}
