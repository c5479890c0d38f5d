package com.lanberia.dhw.hjrjlove.server.base;

/**
 * List of the logged-in user's own posts; items are shaped like Hqpl's.
 */
public class Wdfb extends Hqpl {
}
