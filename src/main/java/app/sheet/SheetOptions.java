/*
 * Immutable presentation settings for a sheet: cancelable, gravity, fullscreen, margin, dimmed and
 * an optional anchor. Instances are made only through Builder, whose build copies the current
 * builder fields into a new SheetOptions, so later builder changes do not alter options already
 * built.
 */
package app.sheet;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.ads2.AdFlags;

public final class SheetOptions {
  private final boolean cancelable;
  private final int gravity;
  private final boolean fullscreen;
  private final int margin;
  private final AdFlags anchor;
  private final boolean dimmed;

  /**
   * The fields are copied one by one, so the result is a snapshot of the builder at the moment
   * build was called.
   */
  private SheetOptions(Builder builder) {
    this.cancelable = builder.cancelable;
    this.gravity = builder.gravity;
    this.fullscreen = builder.fullscreen;
    this.margin = builder.margin;
    this.anchor = builder.anchor;
    this.dimmed = builder.dimmed;
  }

  public int getMargin() {
    return this.margin;
  }

  public int getGravity() {
    return this.gravity;
  }

  /**
   * Null unless setAnchor was called on the builder.
   */
  @RecentlyNullable
  public AdFlags getAnchor() {
    return this.anchor;
  }

  /**
   * @return the cancelable
   */
  public boolean getCancelable() {
    return cancelable;
  }

  public boolean getFullscreen() {
    return this.fullscreen;
  }

  public final boolean getDimmed() {
    return this.dimmed;
  }

  public static final class Builder {
    private boolean cancelable;
    private int gravity;
    private boolean fullscreen;
    private int margin;
    private AdFlags anchor;
    private boolean dimmed;

    /**
     * Defaults: not cancelable, gravity 0, not fullscreen, margin 1, no anchor, not dimmed. For
     * example, new Builder().setCancelable(true).build() yields cancelable true with margin still
     * 1.
     */
    public Builder() {
      this.cancelable = false;
      this.gravity = 0;
      this.fullscreen = false;
      this.margin = 1;
      this.anchor = null;
      this.dimmed = false;
    }

    /**
     * Each setter stores its value without validation, so any int, including a negative margin, is
     * kept as given. It then returns the same builder for chaining.
     */
    @RecentlyNonNull
    public Builder setMargin(int margin) {
      this.margin = margin;
      return this;
    }

    @RecentlyNonNull
    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    @RecentlyNonNull
    public Builder setDimmed(boolean dimmed) {
      this.dimmed = dimmed;
      return this;
    }

    @RecentlyNonNull
    public Builder setFullscreen(boolean fullscreen) {
      this.fullscreen = fullscreen;
      return this;
    }

    @RecentlyNonNull
    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    @RecentlyNonNull
    public Builder setAnchor(@RecentlyNonNull AdFlags anchor) {
      this.anchor = anchor;
      return this;
    }

    /**
     * Can be called more than once; each call returns a new instance reflecting the builder's
     * values at that time.
     */
    @RecentlyNonNull
    public SheetOptions build() {
      return new SheetOptions(this);
    }
  }
}
