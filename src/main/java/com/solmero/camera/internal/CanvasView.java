/*
 * Lets the user draw freehand strokes over an image that Coil loads from a Uri. Touch events
 * start, extend and close the last entry in a list of Stroke objects, each pairing a CustomPath
 * with a Paint, and onDraw paints the bitmap and then every stroke in list order. When a load
 * succeeds, a listener resizes the view to the image, sets the stroke width to 1.5% of the image
 * width, and rebuilds each stored path for the new size from its normalized actions. Stroke is
 * Parcelable and saves its path, color and width.
 */
package com.solmero.camera.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import coil.Coil;
import coil.request.ImageRequest;
import coil.request.ImageResult;
import coil.request.ErrorResult;
import coil.request.SuccessResult;
import coil.size.Scale;

import com.solmero.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Custom view that sizes itself as the drawable it contains. The drawable to show is loaded with
 * Coil.
 */
public class CanvasView extends AppCompatImageView {

  /**
   * The last accepted touch point. extendStroke moves it only after the finger has travelled at
   * least 5 pixels from it on one axis.
   */
  private float lastX, lastY;
  /**
   * Starts at 0 and is set only by updateStrokeWidth. beginStroke and scaleStrokesList copy it
   * into the paint.
   */
  private float strokeWidth;
  /**
   * Built during field initialization, while strokeWidth is still 0. setColor replaces this object
   * rather than changing it.
   */
  private Paint paint = createPaint(ContextCompat.getColor(getContext(), R.color.markup_red), strokeWidth);
  /**
   * Strokes in drawing order. The last entry is the one touch events extend and the one undo
   * removes.
   */
  private ArrayList<Stroke> strokes = new ArrayList<>();
  private Uri fileUri;
  /**
   * bitmap and bitmapBounds stay null until a load succeeds.
   */
  private Bitmap bitmap = null;
  private Rect bitmapBounds;

  public CanvasView(Context context) {
    super(context);
  }

  public CanvasView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * A move smaller than 5 on both axes is dropped without updating the last point, so slow
   * movement builds up until it crosses the threshold. An accepted point adds a curve with the
   * previous point as control, ending at the midpoint: last (10,10) and new (14,20) end the curve
   * at (12,15), and the last point becomes (14,20).
   */
  private void extendStroke(float x, float y) {
    float dx = Math.abs(x - lastX);
    float dy = Math.abs(y - lastY);
    if (dx >= 5 || dy >= 5) {
      if (!strokes.isEmpty()) {
        CustomPath path = strokes.get(strokes.size() - 1).getPath();
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
      }
    }
  }

  public static Paint createPaint(@ColorInt int color, float strokeWidth) {
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setColor(color);
    paint.setStrokeWidth(strokeWidth);
    return paint;
  }

  private void beginStroke(float x, float y) {
    // The path takes the view's current size as its reference, so its actions are stored as
    // fractions of that size.
    CustomPath path = new CustomPath(getWidth(), getHeight());
    // The current Paint is added by reference. Every stroke begun since the last setColor
    // therefore holds the same Paint, and setting its width here applies to all of them.
    paint.setStrokeWidth(strokeWidth);
    strokes.add(new Stroke(path, paint));

    strokes.get(strokes.size() - 1).getPath().moveTo(x, y);
    lastX = x;
    lastY = y;
  }

  private void finishStroke() {
    // Ends the stroke at the last accepted point, since each quadTo segment stops at a midpoint.
    // This needs an existing stroke, which the gesture's ACTION_DOWN normally creates.
    strokes.get(strokes.size() - 1).getPath().lineTo(lastX, lastY);
  }

  public void clearCanvas() {
    // Paths are reset as well as dropped, which matters to any code still holding these Stroke
    // objects.
    for (Stroke stroke : strokes) {
      stroke.getPath().reset();
    }
    strokes.clear();
    invalidate();
  }

  /**
   * Returns the live list, not a copy, so changes made by either side are seen by the other.
   */
  public ArrayList<Stroke> getStrokesList() {
    return strokes;
  }

  /**
   * Loads the bitmap with the Uri that was set through {@link #setUri(Uri uri)} and sets the view
   * to be of the size (minimum one of the parents) of the drawable.
   *
   * @throws IllegalStateException if no Uri was set prior.
   */
  public void loadFile() {
    if (fileUri == null) {
      throw new IllegalStateException(
              "Can't load a file if no file has been set, call setUri or setFile first");
    }

    // Coil loads into this view as its target, scaled to fit the view's current size while keeping
    // the aspect ratio. The listener then resizes the view to the result.
    ImageRequest request =
        new ImageRequest.Builder(getContext())
            .data(fileUri)
            .allowHardware(false) // Disable hardware bitmaps.
            .target(this)
            .size(getWidth(), getHeight())
            .scale(Scale.FIT)
            .listener(new GetFileRequestListener(this))
            .build();

    Coil.imageLoader(request.getContext()).enqueue(request);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Until the first successful load, nothing is drawn, not even the ImageView's own drawable.
    if (bitmapBounds == null) {
      return;
    }

    super.onDraw(canvas);
    canvas.drawBitmap(bitmap, null, bitmapBounds, null);
    // Later strokes are drawn over earlier ones and over the bitmap.
    for (Stroke stroke : strokes) {
      canvas.drawPath(stroke.getPath(), stroke.getPaint());
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();

    // Other actions fall through without changing any stroke.
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        beginStroke(x, y);
        invalidate();
        break;

      case MotionEvent.ACTION_MOVE:
        extendStroke(x, y);
        invalidate();
        break;

      case MotionEvent.ACTION_UP:
        finishStroke();
        invalidate();
        break;
    }

    // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture coming
    // to this view.
    return true;
  }

  public void scaleStrokesList(int width, int height) {
    // Each path is replaced by one replayed from its normalized actions at the new size. For
    // example, x = 0.5 on a 1000-wide canvas becomes 400 on an 800-wide one. updateStrokeWidth
    // must run first, because the paint width is reset from strokeWidth.
    for (int i = 0; i < strokes.size(); i++) {
      strokes.get(i).setPath(new CustomPath(strokes.get(i).getPath(), width, height));
      strokes.get(i).getPaint().setStrokeWidth(strokeWidth);
    }
  }

  public void setColor(@ColorInt int color) {
    // Only strokes begun after this call use the new color; existing strokes keep the Paint they
    // already hold.
    paint = createPaint(color, strokeWidth);
  }

  public void setFile(File file) {
    this.fileUri = Uri.fromFile(file);
    loadFile();
  }

  public void setStrokesList(ArrayList<Stroke> strokes) {
    // Kept by reference, so drawing and undo change the caller's list. The paths keep their old
    // coordinates until scaleStrokesList rebuilds them.
    this.strokes = strokes;
  }

  /**
   * Sets the Uri of the file to be loaded and loads it on the view. Will override an existing
   * loaded file.
   *
   * @param uri the Uri for the drawable to load.
   */
  public void setUri(Uri uri) {
    this.fileUri = uri;
    loadFile();
  }

  public void undo() {
    if (!strokes.isEmpty()) {
      strokes.remove(strokes.size() - 1);
      invalidate();
    }
  }

  public void updateStrokeWidth(float width) {
    // 1.5% of the given width, so a width of 1080 gives 16.2. The paint picks it up at the next
    // beginStroke or scaleStrokesList.
    strokeWidth = width * 0.015f;
  }

  /**
   * Request listener that sets the canvas size to match the loaded bitmap and updates the relevant
   * variables.
   */
  public static class GetFileRequestListener implements ImageRequest.Listener {

    // For memory leak purposes use a weak references to the view
    WeakReference<CanvasView> viewRef;

    GetFileRequestListener(CanvasView view) {
      this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onCancel(@NotNull ImageRequest request) {
      // Not used.
    }

    @Override
    public void onError(@NotNull ImageRequest request, @NotNull ErrorResult result) {
      // Failures are only logged; the view keeps its previous size and bitmap.
      Timber.e(result.getThrowable(), "Couldn't load image");
    }

    @Override
    public void onStart(@NotNull ImageRequest request) {
      // Not used.
    }

    @Override
    public void onSuccess(@NotNull ImageRequest request, @NotNull SuccessResult result) {
      // If view is not available ignore the loaded drawable.
      CanvasView view = viewRef.get();
      if (view == null) {
        return;
      }

      // The intrinsic size of this drawable gives both the new bitmap's size and the view's new
      // layout size.
      Drawable drawable = view.getDrawable();

      view.bitmap =
          Bitmap.createBitmap(
              drawable.getIntrinsicWidth(),
              drawable.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);

      int bitmapWidth = drawable.getIntrinsicWidth();
      int bitmapHeight = drawable.getIntrinsicHeight();

      view.bitmapBounds = new Rect(0, 0, bitmapWidth, bitmapHeight);
      // Update view dimensions to fit image
      FrameLayout.LayoutParams layoutParams =
          (FrameLayout.LayoutParams) view.getLayoutParams();
      layoutParams.width = bitmapWidth;
      layoutParams.height = bitmapHeight;
      view.setLayoutParams(layoutParams);

      // The width is set first because scaleStrokesList copies strokeWidth into every stroke's
      // paint.
      view.updateStrokeWidth(bitmapWidth);
      view.scaleStrokesList(bitmapWidth, bitmapHeight);
    }
  }

  /**
   * Class to keep track of a stroke drawn on the canvas, keeps track of the path and paint and
   * implements Parcelable.
   */
  public static class Stroke implements Parcelable {

    /**
     * Parcelable uses this creator to rebuild single strokes and arrays of strokes.
     */
    public static final Parcelable.Creator<Stroke> CREATOR =
        new Parcelable.Creator<Stroke>() {
          @Override
          public Stroke createFromParcel(Parcel parcel) {
            return new Stroke(parcel);
          }

          @Override
          public Stroke[] newArray(int i) {
            return new Stroke[i];
          }
        };
    private final Paint paint;
    private CustomPath path;

    Stroke(CustomPath path, Paint paint) {
      this.path = path;
      this.paint = paint;
    }

    Stroke(Parcel in) {
      this.path = in.readParcelable(CustomPath.class.getClassLoader());
      // Reads in the order writeToParcel writes: path, then color, then width. Every other paint
      // setting comes from createPaint, and each restored stroke gets its own Paint.
      this.paint = createPaint(in.readInt(), in.readFloat());
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public Paint getPaint() {
      return paint;
    }

    public CustomPath getPath() {
      return path;
    }

    public void setPath(CustomPath path) {
      this.path = path;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      // Only the paint's color and stroke width are saved.
      parcel.writeParcelable(path, i);
      parcel.writeInt(paint.getColor());
      parcel.writeFloat(paint.getStrokeWidth());
    }
  }
}
