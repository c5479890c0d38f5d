/*
 * Extends the empty View marker with two callbacks: an error message, or a Wjmm result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Wjmm;

public interface XinWjmmView extends View {
    void showError(String str);

    void showResult(Wjmm wjmm);
}
