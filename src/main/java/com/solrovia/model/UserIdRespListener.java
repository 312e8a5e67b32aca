/*
 * Handles a Volley user-ID response, forwarding the UserId in its data to onSuccess when the code
 * is zero and data is present, and calling onFailure otherwise.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.Entity.business.NetResp.UserIdResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class UserIdRespListener implements Listener<UserIdResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	UserIdRespListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(UserIdResp response) {
		handleUserIdResp(response);
	}

	public void handleUserIdResp(UserIdResp response) {
		if (response.code == 0) {
			// A zero code with null data is still a failure, reported with code 2005 and the
			// server's msg.
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取用户ID返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			Log.d(DataEngine.TAG, response.toString());
			// The new UserId is immediately replaced by response.data, so the callback gets the
			// deserialized object.
			UserId id = new UserId();
			id = response.data;
			callback.onSuccess(id);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
