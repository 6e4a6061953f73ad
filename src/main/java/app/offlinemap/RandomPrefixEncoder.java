/*
 * Puts a text header of the current local time, a random UUID and separating spaces in front of
 * the data, converted to bytes with o0000O0_2.OooOO0O.
 */
package app.offlinemap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public final class RandomPrefixEncoder extends com.amap.api.mapcore.util.oOO00O_2 {
	public RandomPrefixEncoder(com.amap.api.mapcore.util.oOO00O_2 encoder) {
		super(encoder);
	}
	
	/**
	 * 编码实现方法：在数据前加上时间和随机 UUID
	 * 
	 * @param source
	 *            要编码的数据
	 * @return 编码完成的数据
	 */
	@Override
	public final byte[] OooO0O0(byte[] source) {
		StringBuffer buffer = new StringBuffer();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HHmmss");
		buffer.append(sdf.format(new Date()));
		buffer.append(" ");
		buffer.append(UUID.randomUUID().toString());
		buffer.append(" ");
		byte[] prefixData;
		// 15 date-time characters, a space, a 36-character UUID and a space make 53; any other
		// length returns an empty array instead of the data.
		if (buffer.length() == 53) {
			prefixData = com.amap.api.mapcore.util.o0000O0_2.OooOO0O(buffer.toString());
		} else {
		    return new byte[0];
		}
		byte[] merge = new byte[prefixData.length + source.length];
		System.arraycopy(prefixData, 0, merge, 0, prefixData.length);
		System.arraycopy(source, 0, merge, prefixData.length, source.length);
		return merge;
	}
}
