package com.solmero.camera.internal;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Path implementation that keeps track of the size of the corresponding canvas to normalize the X
 * and Y coordinates of the path points. It also implements {@link android.os.Parcelable} to be able
 * to be serialized.
 */
public class CustomPath extends Path implements Parcelable {

  public static final Parcelable.Creator<CustomPath> CREATOR =
      new Parcelable.Creator<CustomPath>() {
        @Override
        public CustomPath createFromParcel(Parcel parcel) {
          return new CustomPath(parcel);
        }

        @Override
        public CustomPath[] newArray(int i) {
          return new CustomPath[i];
        }
      };
  /**
   * One entry per moveTo, lineTo or quadTo, with coordinates divided by the reference size. This
   * lets the path be parceled and replayed at another size.
   */
  private ArrayList<PathAction> actions = new ArrayList<>();
  private float width;
  private float height;

  /**
   * Only the actions come back. width and height stay 0, and the underlying Path is empty until
   * CustomPath(prev, width, height) replays it.
   */
  protected CustomPath(Parcel in) {
    Parcelable[] parcels = in.readParcelableArray(PathAction.class.getClassLoader());
    // readParcelableArray returns Parcelable[]. copyOf builds a PathAction[] and throws
    // ArrayStoreException for any element that is not a PathAction.
    actions = new ArrayList<>(Arrays.asList(Arrays.copyOf(parcels, parcels.length, PathAction[].class)));
  }

  public CustomPath() {}

  /**
   * Constructor that replicates the operations in the previous CustomPath and converts the X and Y
   * coordinates depending on the new width and height
   *
   * @param prev the previous path to recreate
   * @param width the width to compute the new coordinates.
   * @param height the height to compute the new coordinates.
   */
  public CustomPath(CustomPath prev, int width, int height) {
    this();

    // Must be set before replaying, because the overridden drawing calls divide by these values to
    // record the new actions.
    this.width = width;
    this.height = height;

    // A stored x of 0.25 replayed at width 800 becomes moveTo(200), which is recorded again as 200
    // / 800 = 0.25. Fractions therefore survive repeated rescaling.
    for (PathAction action : prev.actions) {
      if (action.getType() == PathAction.PathActionType.MOVE_TO) {
        moveTo(action.getX() * width, action.getY() * height);
      } else if (action.getType() == PathAction.PathActionType.LINE_TO) {
        lineTo(action.getX() * width, action.getY() * height);
      } else if (action.getType() == PathAction.PathActionType.QUAD_TO) {
        // getX/getY hold the first quadTo pair and getControlX/getControlY the second. Passing
        // them back in that order reproduces the original call.
        ActionQuad actionQuad = ((ActionQuad) action);
        quadTo(actionQuad.getX() * width, actionQuad.getY() * height,
            actionQuad.getControlX() * width, actionQuad.getControlY() * height);
      }
    }
  }

  /**
   * Creates a path with a reference width and height
   *
   * @param width the reference width for the path coordinates.
   * @param height the reference height for the path coordinates.
   */
  public CustomPath(int width, int height) {
    super();

    this.width = width;
    this.height = height;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Gets the height being referenced in the CustomPath
   *
   * @return the reference height for the path.
   */
  public float getHeight() {
    return height;
  }

  /**
   * Returns the reference width the path is using.
   *
   * @return the reference width of the path.
   */
  public float getWidth() {
    return width;
  }

  @Override
  public void lineTo(float x, float y) {
    // A zero reference width or height makes the stored values infinite or NaN, while the Path
    // itself still gets the raw coordinates.
    actions.add(new ActionLine(x / width, y / height));
    super.lineTo(x, y);
  }

  @Override
  public void moveTo(float x, float y) {
    actions.add(new ActionMove(x / width, y / height));
    super.moveTo(x, y);
  }

  @Override
  public void quadTo(float x1, float y1, float x2, float y2) {
    // Stored in argument order: (x1, y1) into the first pair and (x2, y2) into the control pair.
    actions.add(new ActionQuad(x1 / width, y1 / height, x2 / width, y2 / height));
    super.quadTo(x1, y1, x2, y2);
  }

  /**
   * Sets the height being referenced in the CustomPath
   *
   * @param height the reference height for the path.
   */
  public void setHeight(float height) {
    this.height = height;
  }

  /**
   * Sets the width being referenced by {@link #moveTo(float, float)} and {@link #lineTo(float,
   * float)}
   *
   * @param width the reference width of the path.
   */
  public void setWidth(float width) {
    this.width = width;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    PathAction[] array = new PathAction[actions.size()];
    // Each element is written with its class name so readParcelableArray can pick the matching
    // CREATOR.
    parcel.writeParcelableArray(actions.toArray(array), i);
  }
  /** Interface to model actions in the path. Necessary to be able to serialize the path. */
  interface PathAction extends Parcelable {
    /**
     * Replay in CustomPath(prev, width, height) dispatches on this type, so a new action kind
     * needs a case there too.
     */
    enum PathActionType{ LINE_TO, MOVE_TO, QUAD_TO }
    PathActionType getType();

    float getX();

    float getY();
  }

  /** Represents a lineTo call in the path. */
  private static class ActionLine implements PathAction {

    public static final Parcelable.Creator<ActionLine> CREATOR =
        new Parcelable.Creator<ActionLine>() {
          @Override
          public ActionLine createFromParcel(Parcel parcel) {
            return new ActionLine(parcel);
          }

          @Override
          public ActionLine[] newArray(int i) {
            return new ActionLine[i];
          }
        };
    private float normalizedX;
    private float normalizedY;

    ActionLine(float normalizedX, float normalizedY) {
      this.normalizedX = normalizedX;
      this.normalizedY = normalizedY;
    }

    /**
     * Field order must match writeToParcel.
     */
    ActionLine(Parcel in) {
      this.normalizedX = in.readFloat();
      this.normalizedY = in.readFloat();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public PathActionType getType() {
      return PathActionType.LINE_TO;
    }

    @Override
    public float getX() {
      return normalizedX;
    }

    @Override
    public float getY() {
      return normalizedY;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeFloat(normalizedX);
      parcel.writeFloat(normalizedY);
    }
  }

  /** Represents a moveTo call in the path. */
  private static class ActionMove implements PathAction {

    public static final Parcelable.Creator<ActionMove> CREATOR =
        new Parcelable.Creator<ActionMove>() {
          @Override
          public ActionMove createFromParcel(Parcel parcel) {
            return new ActionMove(parcel);
          }

          @Override
          public ActionMove[] newArray(int i) {
            return new ActionMove[i];
          }
        };
    private float normalizedX;
    private float normalizedY;

    ActionMove(float normalizedX, float normalizedY) {
      this.normalizedX = normalizedX;
      this.normalizedY = normalizedY;
    }

    /**
     * Field order must match writeToParcel.
     */
    ActionMove(Parcel in) {
      this.normalizedX = in.readFloat();
      this.normalizedY = in.readFloat();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public PathActionType getType() {
      return PathActionType.MOVE_TO;
    }

    @Override
    public float getX() {
      return normalizedX;
    }

    @Override
    public float getY() {
      return normalizedY;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeFloat(normalizedX);
      parcel.writeFloat(normalizedY);
    }
  }

  /** Represents a quadTo call in the path. */
  private static class ActionQuad implements PathAction {

    public static final Parcelable.Creator<ActionQuad> CREATOR =
      new Parcelable.Creator<ActionQuad>() {
        @Override
        public ActionQuad createFromParcel(Parcel parcel) {
          return new ActionQuad(parcel);
        }

        @Override
        public ActionQuad[] newArray(int i) {
          return new ActionQuad[i];
        }
      };

    private float controlX;
    private float controlY;
    private float normalizedX;
    private float normalizedY;

    ActionQuad(float normalizedX, float normalizedY, float controlX, float controlY) {
      this.normalizedX = normalizedX;
      this.normalizedY = normalizedY;
      this.controlX = controlX;
      this.controlY = controlY;
    }

    ActionQuad(Parcel in) {
      // Read order must mirror writeToParcel: the first pair, then the control pair.
      this.normalizedX = in.readFloat();
      this.normalizedY = in.readFloat();
      this.controlX = in.readFloat();
      this.controlY = in.readFloat();
    }

    @Override
    public int describeContents() {
      return 0;
    }

    public float getControlX() {
      return controlX;
    }

    public float getControlY() {
      return controlY;
    }

    @Override
    public PathActionType getType() {
      return PathActionType.QUAD_TO;
    }

    @Override
    public float getX() {
      return normalizedX;
    }

    @Override
    public float getY() {
      return normalizedY;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      parcel.writeFloat(normalizedX);
      parcel.writeFloat(normalizedY);
      parcel.writeFloat(controlX);
      parcel.writeFloat(controlY);
    }
  }
}
