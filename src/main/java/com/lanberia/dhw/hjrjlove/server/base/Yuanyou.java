/*
 * An empty public class: no fields, constructors or methods.
 */
package com.lanberia.dhw.hjrjlove.server.base;

public class Yuanyou { }
