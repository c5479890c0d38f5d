/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), not the real one.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/** Answer of a cloud code call: its result, or the error (then result is null). */
public abstract class CloudCodeListener {
    public abstract void done(Object result, BmobException e);
}
