/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), not the real one.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
