package com.lanberia.dhw.hjrjlove.server.base;

/**
 * Verification-code reply. Nothing of it is read: any reply counts as sent.
 */
public class Yzm {
}
