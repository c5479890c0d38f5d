/*
 * Two view callbacks: one takes an error text, the other a Neirong result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Neirong;

/**
 * Callback for a request that returns a Neirong or an error message.
 */
public interface JxwnrView extends View {
    void showError(String str);

    void showResult(Neirong neirong);
}
