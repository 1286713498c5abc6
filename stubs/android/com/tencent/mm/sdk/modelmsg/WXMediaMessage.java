// Stand-in for the WeChat SDK's media message, written from its callers.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	/** What the message carries (a web page ...). */
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;
}
