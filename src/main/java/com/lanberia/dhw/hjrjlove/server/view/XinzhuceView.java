/*
 * Extends the empty View marker with two callbacks: an error message, or a XinZhuce result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.XinZhuce;

public interface XinzhuceView extends View {
    void showError(String str);

    void showResult(XinZhuce xinZhuce);
}
