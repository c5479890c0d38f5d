/*
 * Extends the empty View marker with two callbacks: an error message, or an Hqhf result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.Hqhf;

public interface HqhfView extends View {
    void showError(String str);

    void showResult(Hqhf hqhf);
}
