/*
 * Extends the empty View marker with two callbacks: an error message, or an Mp result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Mp;

public interface MpView extends View {
    void showError(String str);

    void showResult(Mp mp);
}
