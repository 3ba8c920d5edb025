/*
 * Counts the bytes passed on to the wrapped stream and calls StreamProgress.onProgress(total,
 * count) after each underlying write. The caller supplies total through setTotal, and the class
 * never compares it with count. count starts at zero and is never reset. A callback must be set
 * before the first write, because updatePercent calls it without checking for null.
 */
package com.sylelio.refactor;

import com.sylelio.library.activityutils.TTLog;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * An output stream wrapper that reports the total and the number of
 * bytes written so far to a StreamProgress callback after each write
 * (whole arrays are written in CHUNK_SIZE pieces).
 */
public class ProgressOutputStream extends FilterOutputStream {

  int total = 0;
  /**
   * Running number of bytes forwarded so far across all three write methods.
   */
  int count = 0;
  StreamProgress sp = null;

  public ProgressOutputStream(OutputStream out) {
    super(out);
  }

  
  public interface StreamProgress {
    public void onProgress(int total, int current);
  }
  
  
  public void setTotal(int total) {
    this.total = total;
  }
  
  
  public void setStreamProgress(StreamProgress sp) {
    this.sp = sp;
  }


  @Override
  public void write(int b) throws IOException {
    out.write(b);
    TTLog.v("OOBA", "1 OOBA PROG Written 1 byte");
    count++;
    updatePercent();
  }

  
  @Override
  public void write(byte[] b) throws IOException {
    final int CHUNK_SIZE = 1024;
    int len = b.length;
    // For example, 2500 bytes gives chunks = 2 and lastchunk = 452, so onProgress is called with
    // counts 1024, 2048 and 2500; an empty array writes nothing and makes no callback.
    int chunks = len / CHUNK_SIZE;
    int lastchunk = len % CHUNK_SIZE;
    
    for (int i=0; i<chunks; i++) {
      // Writes straight to out rather than through this.write(b, off, len), so each chunk is
      // counted only once.
      out.write(b, i * CHUNK_SIZE, CHUNK_SIZE); // off, len
      TTLog.v("OOBA", "2 OOBA PROG Written 1024 bytes");
      count += CHUNK_SIZE;
      updatePercent();
    }
    if (lastchunk > 0) {
      out.write(b, chunks * CHUNK_SIZE, lastchunk); // off, len
      TTLog.v("OOBA", "2 OOBA PROG Written " + lastchunk + " bytes");
      count += lastchunk;
      updatePercent();
    }

  }


  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    // The logged count is the value before this write is added.
    TTLog.v("OOBA", "3 OOBA PROG Written " + len + " bytes" + " count=" + count + " total=" + total);
    count += len;
    updatePercent();
  }

  
  private void updatePercent() {
    // Passes raw byte counts, not a percentage, leaving the caller to compute the ratio.
    sp.onProgress(total, count);
  }
  
  
}
