/*
 * Extends the empty View marker with two callbacks: an error message, or a Zhuce result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Zhuce;

public interface XgmmView extends View {
    void showError(String str);

    void showResult(Zhuce zhuce);
}
