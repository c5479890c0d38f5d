/*
 * Receives push SDK broadcasts and branches on the intent action: registration, custom-message
 * arrival, connection change and notification opening. Registration, message and connection events
 * are logged from the extras bundle. A custom message is also wrapped into a Message with what 0
 * that carries the whole bundle. An opened notification has its JSON extras parsed.
 */
package com.lanberia.dhw.hjrjlove.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	private NotificationManager nm;
	private Message message;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The NotificationManager is looked up lazily, on the first broadcast this instance
		// handles.
		if (null == nm) {
			nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {//推送用户注册成功的广播
			Log.d("JPushReceiver", "JPush用户注册成功");
			Log.d("JPushReceiver", "onReceive: -----------------------------------" +
					bundle.getString("cn.jpush.android.REGISTRATION_ID"));
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {//接受到自定义消息的广播
			Log.d("JPushReceiver", "接受到推送下来的自定义消息");
			Log.d("JPushReceiver", "消息标题: -------" + bundle.getString("cn.jpush.android.TITLE"));
			Log.d("JPushReceiver", "消息内容: -------" + bundle.getString("cn.jpush.android.MESSAGE"));
			Log.d("JPushReceiver", "消息字段(JSON): -------" + bundle.getString("cn.jpush.android.EXTRA"));
			Log.d("JPushReceiver", "onReceive: 唯一标识消息的 ID" + bundle.getString("cn.jpush.android.MSG_ID"));

			message = new Message();
			message.what = 0;
			Log.d("JPushReceiver", "onReceive: ----------put");
			message.setData(bundle);
		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// getBoolean returns false when the extra is missing, so an absent flag is logged as a
			// failed connection.
			boolean connected = bundle.getBoolean("cn.jpush.android.CONNECTION_CHANGE");
			if (connected) {
				Log.d("JPushReceiver", "成功连接极光推送服务器");
			} else {
				Log.d("JPushReceiver", "连接极光推送服务器失败");
			}
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {//点击消息的广播

			parseExtrasUrl(context, bundle);
			Log.d("JPushReceiver", "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Parses the EXTRA string as a JSON object and reads its url field; a missing or malformed
	 * string fails inside the try and is logged as a warning instead of escaping onReceive.
	 */
	private void parseExtrasUrl(Context context, Bundle bundle) {
		String extras = bundle.getString("cn.jpush.android.EXTRA");
		try {
			JSONObject json = new JSONObject(extras);
			json.optString("url");
		} catch (Exception e) {
			Log.w("JPushReceiver", "Unexpected: extras is not a valid json", e);
		}
	}

}
