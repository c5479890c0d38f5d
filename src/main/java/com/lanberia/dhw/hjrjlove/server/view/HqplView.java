/*
 * Extends the empty View marker with two callbacks: an error message, or an Hqpl result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hqpl;

public interface HqplView extends View {
    void showError(String str);

    void showResult(Hqpl hqpl);
}
