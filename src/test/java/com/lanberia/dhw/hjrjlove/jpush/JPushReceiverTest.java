/*
 * Checks that the app's manifest routes the push service's broadcasts to JPushReceiver and that
 * the receiver logs what each one carries. push builds an intent whose action is the push
 * service's prefix plus a name, limited to the app's package and category, with one string or
 * boolean extra. log collects the messages written under the JPushReceiver tag, and the test
 * checks them after sending all five broadcasts.
 */
package com.lanberia.dhw.hjrjlove.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J38: the manifest's push receiver takes the four broadcasts the push service sends. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private static Intent push(String action, String key, Object value) {
        Intent intent = new Intent("cn.jpush.android.intent." + action)
                .addCategory("com.lanberia.dhw.hjrjlove")
                .setPackage("com.lanberia.dhw.hjrjlove");
        // The unboxing cast makes the extra a boolean. Without it, a Boolean would go in through
        // the Serializable overload of putExtra.
        if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else {
            intent.putExtra(key, (String) value);
        }
        return intent;
    }

    private static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushReceiver")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void manifestReceiverHandlesAllFourPushBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] intents = {
                push("REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-1"),
                push("MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "金价上涨"),
                push("CONNECTION", "cn.jpush.android.CONNECTION_CHANGE", true),
                push("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"url\":\"http://x.example\"}"),
                push("NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "not json"),
        };
        for (Intent intent : intents) {
            // getReceiversForIntent resolves against the manifest, so a first match of
            // JPushReceiver shows the registration covers this action.
            assertEquals(JPushReceiver.class,
                    shadowOf(app).getReceiversForIntent(intent).get(0).getClass());
            app.sendBroadcast(intent);
            // Idling runs onReceive before the next broadcast is sent, which keeps the log in
            // order.
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> lines = log();
        // Passing lines.toString() as the message prints everything logged if this first check
        // fails.
        assertTrue(lines.toString(), lines.contains("onReceive: -----------------------------------reg-1"));
        assertTrue(lines.contains("消息内容: -------金价上涨"));
        assertTrue(lines.contains("成功连接极光推送服务器"));
        // Only the text that is not JSON is reported; both opened notifications end normally.
        assertEquals(1, lines.stream().filter("Unexpected: extras is not a valid json"::equals).count());
        assertEquals(2, lines.stream().filter(l -> l.startsWith("Unhandled intent")).count());
    }
}
