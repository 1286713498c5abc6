// Stand-in for the WeChat SDK's request base, written from its callers.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
}
