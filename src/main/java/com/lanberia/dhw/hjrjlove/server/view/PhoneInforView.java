/*
 * Extends the empty View marker with two callbacks: an error message, or a PhoneInfor result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.PhoneInfor;

public interface PhoneInforView extends View {
    void showError(String str);

    void showResult(PhoneInfor phoneInfor);
}
