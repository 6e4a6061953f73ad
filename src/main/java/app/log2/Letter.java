package app.log2;

import model.ItemSet;

import app.sdk.LegacyListener;
import app.util.FontUtils;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.SystemHelper;

import com.bumptech.glide.load.EncodeStrategy;
import com.itextpdf.kernel.pdf.PdfObject;
import com.itextpdf.kernel.pdf.PdfObjectWrapper;
import com.itextpdf.kernel.pdf.tagging.PdfStructElem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.marker.LogSender;
import app.sdk.Marker;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import analytics.bridge.AppInfo;
import tracking.TrackEvent;

import structure.ListUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.log.LogWriter;


import nodes.StructureNode;

import store.ItemStore;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * type selects what first and second hold: 0 response/throwable, 1 item set/copy, 2 SQL/arguments,
 * 3 directory/sender, 4 envelope/body, 5 cache/encoder, 6 click id/listener, 8-10 and others from
 * Letter(int). Calling a method meant for another type fails with ClassCastException.
 */
public class Letter<T> implements SupportSQLiteQuery, ResourceEncoder, LegacyListener {
  // What first and second hold depends on type.
  public Object first;
  public Object second;

  public int type;

  public Letter(String clickId, LegacyListener sdkListener) {
    type = 6;
    first = clickId;
    second = sdkListener;
  }

  public JSONObject toJsonObject() {
    // Expects second to be a String. A null or empty string gives null, and unparsable JSON is
    // logged and also gives null.
    if (TextUtils.isEmpty((String) second)) {
      return null;
    }
    try {
      return new JSONObject((String) second);
    } catch (Exception e) {
      FontUtils.logStackTrace(e);
    }
    return null;
  }

  public Letter(String message) {
    this(message, (Object[]) null);
  }

  public Letter(String sql, Object[] bindArgs) {
    type = 2;
    first = sql;
    second = bindArgs;
  }

  @Override
  public String getSql() {
    return (String) first;
  }

  @Override
  public int getArgCount() {
    return second == null ? 0 : ((Object[]) second).length;
  }

  @Override
  public void bindTo(SupportSQLiteProgram statement) {
    Object[] bindArgs = (Object[]) second;
    // With no arguments, the statement is left without bindings.
    if (bindArgs == null) {
      return;
    }
    for (int i = 0, count = bindArgs.length; i < count; i++) {
      final Object data = bindArgs[i];
      // SQL placeholders are 1-based.
      final int index = i + 1;
      if (data == null) {
        statement.bindNull(index);
      } else if (data instanceof byte[]) {
        statement.bindBlob(index, (byte[]) data);
      } else if (data instanceof Float) {
        statement.bindDouble(index, ((Float) data).floatValue());
      } else if (data instanceof Double) {
        statement.bindDouble(index, (Double) data);
      } else if (data instanceof Long) {
        statement.bindLong(index, (Long) data);
      } else if (data instanceof Integer) {
        statement.bindLong(index, (Integer) data);
      } else if (data instanceof Short) {
        statement.bindLong(index, (Short) data);
      } else if (data instanceof Byte) {
        statement.bindLong(index, (Byte) data);
      } else if (data instanceof String) {
        statement.bindString(index, (String) data);
      } else if (data instanceof Boolean) {
        // Booleans are stored as 1 or 0.
        Boolean bool = (Boolean) data;
        statement.bindLong(index, bool ? 1 : 0);
      } else {
        // Any other type, such as Character or BigDecimal, is rejected.
        throw new IllegalArgumentException("Cannot bind " + data + " at index " + index
            + " Supported types: null, byte[], float, double, long, int, short, byte,"
            + " string");
      }
    }
  }

  public Letter(String envelope, String body) {
    type = 4;
    first = envelope;
    second = body;
  }

  @Override
  public String toString() {
    switch (type) {
    case 4:
      // For example, envelope a and body b give "<Letter envelop=a body=b>".
      return String.format("<Letter envelop=%s body=%s>", first, second);
    default:
      return super.toString();
    }
  }

  public Letter(String path, Marker keyValueStorage) {
    type = 3;
    first = null;
    second = null;

    first = new File(path);
    second = keyValueStorage;
  }

  public Letter(Response response, Throwable throwable) {
    type = 0;
    first = response;
    second = throwable;
  }

  public Letter(ItemSet itemSet) {
    type = 1;
    first = itemSet;
    // Copying into a HashSet drops duplicate items. A null set gives an immutable empty set.
    second = itemSet != null ? new HashSet<>(new ArrayList(itemSet.items)) : Collections.emptySet();
  }

  /**
   * 8 gives two maps for the PDF cache methods, 9 a thread-local tag and a writer list for
   * logging, and 10 a list and a store. Any other value gives two linked lists, as drainTo
   * expects.
   */
  public Letter(int formatType) {
    type = formatType;
    switch (type) {
    default: {
      first = new LinkedList<T>();
      second = new LinkedList<T>();
      break;
    }

    case 10:
      first = new ArrayList<T>();
      second = new ItemStore();
      break;

    case 8:
      first = new HashMap<T, T>();
      second = new HashMap<T, T>();
      break;

    case 9:
      first = new ThreadLocal<T>();
      second = new ArrayList<T>();
      break;
    }
  }

  public Letter(BitmapPool bitmapCache, ResourceEncoder encoder) {
    type = 5;
    first = bitmapCache;
    second = encoder;
  }

  @Override
  public EncodeStrategy getEncodeStrategy(Options options) {
    return ((ResourceEncoder) second).getEncodeStrategy(options);
  }

  @Override
  public boolean encode(Object data, File file, Options options) {
    Resource resource = (Resource) data;
    // data must be a Resource wrapping a BitmapDrawable. Its bitmap is paired with the cache
    // before delegating.
    return ((ResourceEncoder) second)
        .encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) first), file, options);
  }

  /**
   * Lets the wrapped listener update the header, then adds the click id if none is set.
   */
  @Override
  public void transformLog(JSONObject data) {
    try {
      LegacyListener listener = (LegacyListener) second;
      if (listener != null) {
        listener.transformLog(data);
      }
      // The click id is added only when absent or empty, so a value set by the wrapped listener
      // wins.
      if (data != null && TextUtils.isEmpty(data.optString("click_id"))) {
        data.put("click_id", (String) first);
        Log.d("ClickIdHeaderTimelyCall", "updateHeader: " + first);
      }
    } catch (Throwable e) {
      // Any failure, including JSON errors, is logged and swallowed so the caller continues.
      Log.e("ClickIdHeaderTimelyCall", "updateHeader: ", e);
    }
  }

  public Object cachePdfObject(ListUtils pdfTypeCache, Object element) {
    PdfObjectWrapper wrapper = pdfTypeCache.getCurrentElement();
    ((Map) first).put(element, wrapper);
    // first maps element to wrapper, and second maps the wrapper's PDF object back to element.
    // Returns the element previously mapped to that object, or null.
    return ((Map) second).put(wrapper.getPdfObject(), element);
  }

  /**
   * Reports one log file through second, then deletes older files. Synchronized so two cleanups
   * don't delete the same directory's files concurrently.
   */
  public synchronized void cleanOldLogs() {
    if (first == null) {
      return;
    }
    par:
    {
      // nothing to clean unless first is a non-empty directory
      if (((File) first).exists() && ((File) first).isDirectory() && ((File) first).list().length != 0) {
        break par;
      } else {
        return;
      }
    }

    // today's log and the one before it
    int logToLeftIndex = 2;

    List<String> logFileLists = new ArrayList<String>();
    // all files in the path
    String[] totalFiles = ((File) first).list();
    for (String filename : totalFiles) {
      logFileLists.add(filename);
    }
    // sorted by name
    Collections.sort(logFileLists);
    // last log
    String todayFileName = logFileLists.get(logFileLists.size() - 1);
    Calendar cl = Calendar.getInstance();
    Date currDate = cl.getTime();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    String todayDateStr = formatter.format(currDate);
    // today's log is kept and the one before it is reported instead
    int filesToSend = logFileLists.size();
    // Names of the form yyyyMMdd.log sort by date, so the last is newest. For example, with three
    // files and the newest named today, the middle one is reported, and on success the two older
    // are deleted while today's stays.
    if (todayFileName.equals(todayDateStr + ".log")) {
      // Only today's log exists, so there is nothing to report or delete.
      if (logFileLists.size() < logToLeftIndex) {
        return;
      }
      todayFileName = logFileLists.get(logFileLists.size() - logToLeftIndex);
      // Today's file is excluded from deletion.
      filesToSend -= 1;
    }

    String path = ((File) first).getAbsolutePath();
    // only refer filename
    String filename = todayFileName;
    String kid = SystemHelper.readFile(path, filename);
    String msg = "";
    JSONObject test = new JSONObject();
    try {
      test.put("type", "id");
      test.put("error", kid);
      msg = test.toString();
    } catch (Exception e) {
      // an empty message is sent
    }

    // The send result decides whether the reported file is deleted too. If the newest is not
    // today's, success deletes every file.
    boolean send = ((LogSender) second).send(msg);
    // sent successfully, start to clean
    if (send) {
      for (int i = 0; i < filesToSend; i++) {
        filename = logFileLists.get(i);
        // send over. delete.
        File f = new File((File) first, filename);
        f.delete();
      }
    } else {
      // not sent: keep the reported log
      for (int i = 0; i < filesToSend - 1; i++) {
        filename = logFileLists.get(i);
        File f = new File((File) first, filename);
        f.delete();
      }
    }
  }

  /**
   * Formats a log message with optional arguments.
   */
  public String formatMessage(String msg, Object... args) {
    // Without args the message skips String.format, so a literal % is kept as is.
    if (args != null && args.length != 0) {
      msg = String.format(msg, args);
    }
    return msg;
  }

  /**
   * Unless the PDF object of elem is registered in {@link #second}, flushes its kids
   * recursively and then elem itself.
   */
  public void flushStructTree(PdfStructElem elem) {
    PdfObject pdfObject = elem.getPdfObject();
    // Registered elements and their whole subtrees stay unflushed until unregistered.
    if (((Map) second).containsKey(pdfObject))
      return;

    for (StructureNode kid : elem.getKids()) {
      if (kid instanceof PdfStructElem) {
        flushStructTree((PdfStructElem) kid);
      }
    }
    elem.flush();
  }

  /**
   * Returns the tag stored for the current thread, if any, and clears it.
   *
   * @return The tag of the next log to be written
   */
  public String popTag() {
    // Use local tag if provided
    String tag = (String) ((ThreadLocal) first).get();

    // Removing it makes the tag apply to a single log call.
    if (tag != null) {
      ((ThreadLocal) first).remove();
      return tag;
    }

    return null;
  }

  /**
   * Dispatches the provided {@code message} to all loggers.
   *
   * @param priority Log level. See {@link Log} for constants.
   * @param tag      Tag for the log
   * @param message  Message to log
   * @param t        Throwable to be logged
   */
  public synchronized void dispatchLog(int priority, String tag, String message, Throwable t) {

    // Append the stack trace to the message.
    if (t != null && message != null) {
      message += " : " + FontUtils.getStackTraceString(t);
    }

    // Without a message, the stack trace is the message.
    if (t != null && message == null) {
      message = FontUtils.getStackTraceString(t);
    }

    // Use a placeholder for an empty message.
    if (message == null || message.length() == 0) {
      message = "Empty/NULL log message";
    }

    // second must be the writer list from type 9. Each writer decides by priority and tag.
    for (LogWriter adapter : (List<LogWriter>) second) {
      if (adapter.isLoggable(priority, tag)) {
        adapter.write(priority, tag, message);
      }
    }
  }

  /**
   * Logs a message at INFO level.
   */
  public void logInfo(String message, Object... args) {
    log(Log.INFO, null, message, args);
  }

  /**
   * Logs a formatted message.
   *
   * @param priority Log level. See {@link Log} for constants.
   * @param t        Not used
   * @param args     Format arguments
   */
  public synchronized void log(int priority, Throwable t, String message, Object... args) {
    // The tag is consumed even if no writer accepts the message.
    dispatchLog(priority, popTag(), formatMessage(message, args), null);
  }

  /**
   * Unregister elem from cache and then delete it.
   *
   * @return true if elem is found and deleted.
   */
  public boolean removeCachedElem(Object elem) {
    if (elem != null) {
      PdfStructElem structElem = (PdfStructElem) ((Map) first).remove(elem);
      // Runs even when no entry existed, since unregisterElem ignores null.
      this.unregisterElem(structElem);
      if (structElem != null) {
        return true;
      }
    }
    return false;
  }

  /**
   * Explicitly flush cached pair by specifying corresponding key.
   *
   * @param elem addElem key
   * @return true if flush process successed.
   */
  public boolean flushCachedElem(ListUtils tags, Object elem) {
    if (elem == null)
      return false;

    PdfStructElem structElem = (PdfStructElem) ((Map) first).get(elem);
    if (structElem != null) {
      // Flushes through tags, whose own registrations decide what is skipped.
      tags.flushStructTree(structElem);
      return true;
    }
    return false;
  }

  /**
   * Removes the PDF object of elem from {@link #second} and flushes elem if its parent is
   * already flushed.
   */
  public void unregisterElem(PdfStructElem elem) {
    if (elem != null) {
      PdfObject pdfObject = elem.getPdfObject();
      ((Map) second).remove(pdfObject);

      StructureNode parent = elem.getParent();
      if (parent instanceof PdfStructElem) {
        PdfStructElem structParent = (PdfStructElem) parent;
        // if parent if flushed, we need to flush elem as all kids should be flushed.
        if (structParent.isFlushed()) {
          flushStructTree(elem);
        }
      }
    }
  }

  public int drainTo(ArrayList<TrackEvent> list, AppInfo appInfo, com.bytedance.bdtracker.EventFilter filter) {
    // Locks the queue itself, so other code touching it must lock the same list to avoid
    // concurrent modification.
    synchronized ((LinkedList) first) {
      // The count is taken before filtering and counts every drained event, whatever the filter
      // adds to list.
      int drains = ((LinkedList) first).size();
      for (TrackEvent event: (LinkedList<TrackEvent>) first) {
        filter.filter(appInfo, event, list);
        list.add(event);
      }
      ((LinkedList) first).clear();
      return drains;
    }

  }

}
