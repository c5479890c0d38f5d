/*
 * Extends the empty View marker with two callbacks: an error message, or a Yzm result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Yzm;

public interface XinyzmView extends View {
    void showError(String str);

    void showResult(Yzm yzm);
}
