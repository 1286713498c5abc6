// Stand-in for the WeChat SDK's web page object, written from its callers.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
