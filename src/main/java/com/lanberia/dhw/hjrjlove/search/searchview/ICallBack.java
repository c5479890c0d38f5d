/*
 * Callback through which SearchView reports a keyword submitted with the Enter key.
 */
package com.lanberia.dhw.hjrjlove.search.searchview;

public interface ICallBack {
	public void onSearch(String string);
}
