/*
 * Draws a horizontal bar whose filled width is progress divided by max times the view's width,
 * with a text label and a center area. Attributes supply the starting progress, max, color, text
 * and corner radius; the drawable is built from them and then placed on the inflated progress
 * layout. Width is recomputed on each setProgress, on size changes and after state restore, and
 * falls to a 3 px floor while the view has no measured width. When the fill gets narrow the bar
 * hides its center and turns the warning color until resetProgressColor is called. SavedState
 * carries max, progress and text across recreation.
 */
package com.zh.quiz.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zh.quiz.R;

import java.util.Objects;

public final class CountdownProgressBar extends ConstraintLayout {
  private int warningColor;
  private float max;
  private float cornerRadius;
  private float progress;
  /**
   * totalWidth and centerWidth are set only in onSizeChanged and stay 0 before it.
   */
  private int totalWidth;
  private int centerWidth;
  private String progressText;
  private int progressColor;
  private TextView progressTextView;
  private View centerLayout;
  private View progressLayout;
  private GradientDrawable progressDrawable;

  private float getRatio() {
    return progress / max;
  }

  private void initDrawable() {
    this.progressDrawable = new GradientDrawable();
    // The eight radii are x/y pairs for the four corners, all set equal.
    this.progressDrawable.setShape(GradientDrawable.RECTANGLE);
    this.progressDrawable.setColor(this.progressColor);
    float radius = this.cornerRadius;
    this.progressDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
  }

  private void readAttributes(Context context, AttributeSet attributeSet) {
    // recycle in the finally block returns the array even if a read throws.
    TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.CountdownProgressBar, 0, 0);
    try {
      this.progress = array.getFloat(R.styleable.CountdownProgressBar_cpProgress, 0.0f);
      this.max = array.getFloat(R.styleable.CountdownProgressBar_cpMax, 100.0f);
      this.progressColor = array.getColor(R.styleable.CountdownProgressBar_cpColor, Color.BLUE);
      this.warningColor = ContextCompat.getColor(context, R.color.dark_orange);
      this.progressText = array.getString(R.styleable.CountdownProgressBar_cpText);
      this.cornerRadius = array.getDimension(R.styleable.CountdownProgressBar_cpTrackCornerRadius, 0.0f);
    } finally {
      array.recycle();
    }
  }

  private void initViews() {
    LayoutInflater.from(this.getContext()).inflate(R.layout.layout_countdown_progress, this);
    this.progressLayout = this.findViewById(R.id.layout_progress);
    this.centerLayout = this.findViewById(R.id.centerLayout);
    this.findViewById(R.id.coinView);
    this.progressTextView = this.findViewById(R.id.tv_progress);
    this.progressTextView.setText(this.progressText);
    this.progressLayout.setBackground(this.progressDrawable);

  }

  private void updateProgressWidth() {
    // totalWidth stays 0 until onSizeChanged, so earlier calls compute 0 and the 3 px floor
    // applies until onSizeChanged recomputes the width.
    int width = (int)(this.totalWidth * this.getRatio());
    // Example: totalWidth 300, progress 25, max 100 gives ratio 0.25 and a 75 px fill.
    this.progressLayout.getLayoutParams().width = Math.max(width, 3);
    this.progressLayout.requestLayout();
    // too narrow to show the center content: hide it and switch to the warning color
    if(width < this.centerWidth * 1.5) {
      this.centerLayout.setVisibility(View.GONE);
      this.progressDrawable.setColor(this.warningColor);
    }

  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Any other state type is treated as absent: super gets null and no fields are restored.
    CountdownProgressBar.SavedState savedState = state instanceof CountdownProgressBar.SavedState ? (SavedState) state : null;
    super.onRestoreInstanceState(savedState != null ? savedState.getSuperState() : null);
    if(savedState != null) {
      this.max = savedState.getMax();
      this.progress = savedState.getProgress();
      String text = savedState.getText();
      // A saved null becomes an empty string, so the label is cleared instead of being set to
      // null.
      if(text == null) {
        text = "";
      }

      this.setProgressText(text);
      // Redraws the fill from the restored max and progress.
      this.updateProgressWidth();
    }

  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // Only max, progress and text are saved; colors and the warning look are not.
    return new CountdownProgressBar.SavedState(superState, this.max, this.progress, this.progressText);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.totalWidth = w;
    // Read here because the center layout has been measured by the time the size is known; this
    // feeds the warning threshold.
    this.centerWidth = this.centerLayout.getMeasuredWidth();
    // Fixes the label's layout width to its width measured now, so later text changes keep that
    // width.
    this.progressTextView.getLayoutParams().width = this.progressTextView.getMeasuredWidth();
    this.updateProgressWidth();
  }

  public final void setMax(float max) {
    // Values of zero or below are ignored, so this setter never leaves getRatio dividing by zero
    // or a negative.
    if(max > 0f) {
      this.max = max;
      // Shrinking max below the current progress clamps progress down and redraws; otherwise the
      // fill is not recomputed until the next setProgress or size change.
      if(this.progress > this.max) {
        this.setProgress(this.max);
      }
    }

  }

  public final void setProgress(float progress) {
    // Clamps to the range 0 to max. With max 100, an input of 150 becomes 100 and an input of -5
    // becomes 0.
    this.progress = progress < 0f ? 0f : Math.min(progress, this.max);
    this.updateProgressWidth();
  }

  public final void setProgressText(String text) {
    // Unchanged text is skipped, so the flip animation plays only on a real change; two nulls
    // count as equal.
    if(!Objects.equals(this.progressText, text)) {
      this.progressText = text;
      YoYo.with(Techniques.FlipInX).duration(250).playOn(this.progressTextView);
      this.progressTextView.setText(text);
    }

  }

  /**
   * Undoes the warning look that updateProgressWidth applies.
   */
  public final void resetProgressColor() {
    this.progressDrawable.setColor(this.progressColor);
    this.centerLayout.setVisibility(View.VISIBLE);
  }

  public CountdownProgressBar(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public CountdownProgressBar(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
    // Order matters: initDrawable needs the color and radius read here, and initViews sets that
    // drawable as the background.
    this.readAttributes(context, attributeSet);
    this.initDrawable();
    this.initViews();
  }

  /**
   * Holds the bar's max, progress and text so they survive view-state save and restore.
   */
  public static final class SavedState extends BaseSavedState implements Parcelable {
    private final float max;
    private final float progress;
    private final String text;
    /**
     * Kept in its own field because writeToParcel writes it first, and createFromParcel expects to
     * read it first.
     */
    private final Parcelable superState;
    public static final Creator CREATOR = new SavedStateCreator();

    public SavedState(Parcelable superState, float max, float progress, String text) {
      super(superState);
      this.superState = superState;
      this.max = max;
      this.progress = progress;
      this.text = text;
    }

    public final float getMax() {
      return this.max;
    }

    public final float getProgress() {
      return this.progress;
    }

    public final String getText() {
      return this.text;
    }

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.superState, flags);
      parcel.writeFloat(this.max);
      parcel.writeFloat(this.progress);
      parcel.writeString(this.text);
    }

    public static final class SavedStateCreator implements Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
        // Java evaluates arguments left to right, so the reads follow the write order: super
        // state, max, progress, text.
        return new CountdownProgressBar.SavedState(in.readParcelable(CountdownProgressBar.SavedState.class.getClassLoader()), in.readFloat(), in.readFloat(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
        return new CountdownProgressBar.SavedState[size];
      }
    }
  }
}
