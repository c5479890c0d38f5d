/*
 * Extends the empty View marker with two callbacks: an error message, or a UserInfo result.
 */
package com.lanberia.dhw.hjrjlove.server.view;

import com.lanberia.dhw.hjrjlove.server.base.UserInfo;

public interface UserInfoView extends View {
    void showError(String str);

    void showResult(UserInfo userInfo);
}
