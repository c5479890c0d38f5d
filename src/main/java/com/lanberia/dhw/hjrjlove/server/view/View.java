package com.lanberia.dhw.hjrjlove.server.view;

/**
 * Empty marker type. ZywnrPresenter.attachView casts it to ZywnrView.
 */
public interface View {
}
