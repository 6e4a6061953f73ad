/*
 * Puts a header of device and app identification in front of the data. Twelve strings are written
 * in order with o0000O0_2.OooO0oO into a byte stream: a fixed version string, the platform name,
 * values taken from the context, and the Build manufacturer, model and device. One zero byte
 * follows them. The finished header is then joined with the source bytes.
 */
package app.offlinemap;

import android.content.Context;
import android.os.Build;

import com.amap.api.mapcore.util.o000O0o_2;

import java.io.ByteArrayOutputStream;

public final class DeviceInfoEncoder extends com.amap.api.mapcore.util.oOO00O_2 {
	public Context context;

	public DeviceInfoEncoder(Context context,
                             com.amap.api.mapcore.util.oOO00O_2 encoder) {
		super(encoder);
		this.context = context;
	}

	/**
	 * 编码实现方法：在数据前加上设备信息
	 * 
	 * @param source 要编码的数据
	 * @return 编码完成的数据
	 */
	@Override
	public final byte[] OooO0O0(byte[] source) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// Starts empty so that, if building the header fails and the failure is reported normally,
		// the source is returned with no prefix.
		byte[] data = new byte[0];
		try {
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, "1.2.13.6");
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, "Android");
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000OO_2.OooOo(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000OO_2.OooOo00(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000OO_2.OooOOo0(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, Build.MANUFACTURER);
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, Build.MODEL);
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, Build.DEVICE);
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000OO_2.OooOoO0(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000O0_2.OooO0o0(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000O0_2.OooO0o(context));
			com.amap.api.mapcore.util.o0000O0_2.OooO0oO(bos, com.amap.api.mapcore.util.o00000O0_2.OooO0oo(context));
			// A single zero byte closes the header block.
			bos.write(new byte[] { 0 });
			data = bos.toByteArray();
		} catch (Throwable e) {
			// The failure is reported through o000O0o_2.OooO0o. Only if that report itself throws
			// is the stream closed and the report's exception rethrown.
			try {
				o000O0o_2.OooO0o(e, "sm", "gh");
			} catch (Throwable exception) {
				try {
					bos.close();
				} catch (Throwable ehexception) {
					ehexception.printStackTrace();
				}
				throw exception;
			}
		}
		try {
			bos.close();
		} catch (Throwable ehexception) {
			ehexception.printStackTrace();
		}
		// The result is the header followed by the source; for example, a 40-byte header and 10
		// source bytes give 50 bytes.
		byte[] merge = new byte[data.length + source.length];
		System.arraycopy(data, 0, merge, 0, data.length);
		System.arraycopy(source, 0, merge, data.length, source.length);
		return merge;
	}
}
