// Stand-in for the WeChat SDK's client interface, written from its callers.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	/** Hands a request (share, pay) to WeChat; false when it could not be sent. */
	boolean sendReq(BaseReq req);
}
