/*
 * Compresses data into a zip archive holding a single entry named "log". Null or empty input gives
 * null, and so does any failure, which is reported through CrashReporter.
 */
package app.offlinemap;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipEncoder extends com.amap.api.mapcore.util.oOO00O_2 {
	/**
	 * 编码实现方法：将数据压缩为 zip
	 * 
	 * @param source
	 *            要编码的数据
	 * @return 编码完成的数据
	 */
	@Override
	public final byte[] OooO0O0(byte[] source) {
		if (source == null) {
			return null;
		}
		if (source.length == 0) {
			return null;
		}
		byte[] data = null;
		OutputStream os = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			os = new ZipOutputStream(baos);
			ZipEntry entry = new ZipEntry("log");
			((ZipOutputStream) os).putNextEntry(entry);
			os.write(source);
			((ZipOutputStream) os).closeEntry();
			((ZipOutputStream) os).finish();
			data = baos.toByteArray();
		} catch (Throwable e) {
			CrashReporter.reportError(e, "ut", "zp");
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (Throwable e) {
					CrashReporter.reportError(e, "ut", "zp1");
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (Throwable e) {
					CrashReporter.reportError(e, "ut", "zp2");
				}
			}
		}
		return data;
	}
}
