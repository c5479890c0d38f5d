/*
 * Extends the empty View marker with two callbacks: an error message, or an Hjxy result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hjxy;

public interface HjxyView extends View {
    void showError(String str);

    void showResult(Hjxy hjxy);
}
