/*
 * Declares the two callbacks a Zywnr view must handle: an error string and a Zywnr result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Zywnr;

/**
 * Driven by ZywnrPresenter, which shows a Zywnr only if one was emitted.
 */
public interface ZywnrView extends View {
    /**
     * May be called with null when the error has no message.
     */
    void showError(String str);

    void showResult(Zywnr zywnr);
}
