package x.jseven.util;

import java.security.MessageDigest;

public class HashUtils {
	/**
	 * Digests the UTF-8 bytes of the string and returns them as lowercase hex;
	 * returns an empty string for empty input or on failure.
	 */
	public static String hash(String str){
		String appcode = "";
		if (StringUtils.isNotEmpty(str)){
			try{
				MessageDigest md = MessageDigest.getInstance(appcode);
				byte[] resultByte = md.digest(str.getBytes("UTF-8"));
				StringBuilder sb = new StringBuilder(resultByte.length * 2);
				for (byte b : resultByte){
					if ((b & 255) < 0x10){
						sb.append("0");
					}
					sb.append(Integer.toHexString(b & 255));
				}
				return sb.toString();
			}catch (Exception e){
				LogUtils.logException(e);
			}
			return appcode;
		}
		return appcode;
	}
}
