/*
 * One private string read through getData; null when not filled.
 */
package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Article reply; data is the article body as an HTML string.
 */
public class Neirong {

    private String data;

    public String getData() {
        return data;
    }
}
