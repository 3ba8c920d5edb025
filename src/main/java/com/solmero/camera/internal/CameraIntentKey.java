package com.solmero.camera.internal;

public class CameraIntentKey {
  /** Extra indicates the save directory. */
  public static final String SAVE_DIR = "save_dir";

  /** Extra for the still shot option. */
  public static final String STILL_SHOT = "still_shot";

  /**
   * Extra indicates the status of capture on activity finish. Possible values are {@link
   * #STATUS_RECORDED}.
   */
  public static final String STATUS_EXTRA = "mcam_status";
  /**
   * The only status value defined here; readers of STATUS_EXTRA compare against it.
   */
  public static final int STATUS_RECORDED = 1;

  /** Extra for the error message. */
  public static final String ERROR_EXTRA = "mcam_error";

  // Disable instantiating class
  private CameraIntentKey() {}
}
