/*
 * Extends the empty View marker with two callbacks: an error message, or a Kuaixun result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Kuaixun;

public interface KuaixunView extends View {
    void showError(String str);

    void showResult(Kuaixun kuaixun);
}
