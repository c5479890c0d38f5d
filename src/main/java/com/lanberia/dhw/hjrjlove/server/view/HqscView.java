/*
 * Extends the empty View marker with two callbacks: an error message, or an Hqsc result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hqsc;

public interface HqscView extends View {
    void showError(String str);

    void showResult(Hqsc hqsc);
}
