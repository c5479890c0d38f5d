/*
 * Stand-in for the Bmob cloud SDK (cn.bmob.v3), not the real one: there is no cloud here, so
 * every cloud code call fails at once, as when the cloud cannot be reached.
 */
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

public class AsyncCustomEndpoints {

    /**
     * The listener runs before this call returns; the Bmob SDK runs the named cloud function and
     * answers later.
     */
    public void callEndpoint(String cloudCodeName, CloudCodeListener listener) {
        listener.done(null, new BmobException("no Bmob cloud: " + cloudCodeName + " not called"));
    }
}
