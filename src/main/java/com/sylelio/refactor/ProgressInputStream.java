package com.sylelio.refactor;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * An input stream wrapper that reports, after each read, the share of the total read so far as a
 * percentage (0 to 100) to a StreamProgress callback, when the percentage has changed.
 */
public class ProgressInputStream extends FilterInputStream {

  long total = 0;
  long count = 0;
  int lastPercent = -1;
  StreamProgress sp = null;

  public ProgressInputStream(InputStream in) {
    super(in);
  }

  public interface StreamProgress {
    public void onProgress(int percentage);
  }

  public void setTotal(long total) {
    this.total = total;
  }

  public void setStreamProgress(StreamProgress sp) {
    this.sp = sp;
  }

  @Override
  public int read() throws IOException {
    int b = in.read();
    if (b >= 0) {
      count++;
      updatePercent();
    }
    return b;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    int n = in.read(b, off, len);
    if (n > 0) {
      count += n;
      updatePercent();
    }
    return n;
  }

  private void updatePercent() {
    if (sp == null || total <= 0) return;
    int percent = (int) Math.min(100, count * 100 / total);
    if (percent != lastPercent) {
      lastPercent = percent;
      sp.onProgress(percent);
    }
  }
}
