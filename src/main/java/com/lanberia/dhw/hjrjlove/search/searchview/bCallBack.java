/*
 * Declares a single no-argument callback with no result, for notifying a listener.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

public interface bCallBack {

    void onCallback();
}
