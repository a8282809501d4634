package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import res.R;

/**
 * Typed references to the views of R.layout.gallery. The root is a LinearLayout, and every field
 * is non-null once inflate returns.
 */
public final class GalleryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView finderAll;

  @NonNull
  public final TextView preview;

  @NonNull
  public final TextView select;

  private GalleryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.toolbar = rootView.findViewById(R.id.toolbar);
    this.bottomView = rootView.findViewById(R.id.bottomView);
    this.finderAll = rootView.findViewById(R.id.finderAll);
    this.preview = rootView.findViewById(R.id.preview);
    this.select = rootView.findViewById(R.id.select);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return new GalleryBinding((LinearLayout) inflater.inflate(R.layout.gallery, null, false));
  }
}
