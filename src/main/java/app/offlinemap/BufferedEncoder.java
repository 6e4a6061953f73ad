/*
 * Wraps another encoder and, depending on mode, either collects bytes or encodes them through a
 * filter object held in stream. In mode 1, stream is a ByteArrayOutputStream: OooO0OO appends to
 * it, and OooO0O0 returns everything collected so far and then starts over. In mode 0, stream is a
 * ByteFilter, and OooO0O0 runs the input through the filter's inner stage and then through the
 * filter itself.
 */
package app.offlinemap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class BufferedEncoder extends com.amap.api.mapcore.util.oOO00O_2 {
	public final int mode;
	public Object stream = new ByteArrayOutputStream();

	public BufferedEncoder(com.amap.api.mapcore.util.oOO00O_2 encoder,
                           int mode) {
		super(encoder);
		this.mode = mode;
		// Only mode 1 keeps the byte buffer; mode 0 replaces it with a ByteFilter built with 0.
		if (mode != 1) {
			stream = new ByteFilter(0);
			return;
		}
	}

	/**
	 * 编码实现方法：模式 0 时经过过滤器链编码，其他模式返回并清空已缓存的数据
	 * 
	 * @param source
	 *            要编码的数据
	 * @return 编码完成的数据
	 */
	@Override
	public final byte[] OooO0O0(byte[] source) {
		switch (mode) {
		case 0:
			com.amap.api.mapcore.util.o000O0_2 filter = (com.amap.api.mapcore.util.o000O0_2) stream;
			com.amap.api.mapcore.util.o000O0_2 inner = filter.OooO00o;
			byte[] result = source;
			// If the filter has an inner stage, that stage's own encoder runs first (when
			// present), then the stage itself, and the outer filter encodes what comes back.
			if (inner != null) {
				if (inner.OooO00o != null) {
					source = inner.OooO00o.OooO0O0(result);
				}
				source = inner.OooO00o(source);
			}
			result = filter.OooO00o(source);
			return result;

		default:
			result = ((ByteArrayOutputStream) stream).toByteArray();
			try {
				((ByteArrayOutputStream) stream).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// A fresh buffer replaces the closed one, so later OooO0OO calls collect from empty.
			stream = new ByteArrayOutputStream();
			return result;
		}
	}

	/**
	 * 添加数据到缓冲区
	 * 
	 * @param source
	 *            要缓存的数据
	 */
	@Override
	public void OooO0OO(byte[] source) {
		switch (mode) {
		case 1:
			try {
				((ByteArrayOutputStream) stream).write(source);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			break;
		default:
		}

	}
}
