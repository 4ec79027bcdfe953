/*
 * Binds the view tree of R.layout.fragment_sound, whose LinearLayout root holds three ImageViews,
 * two LinearLayouts and one TextView, each found by id. inflate builds the tree and passes it to
 * bind. bind looks up all six ids in order and throws, naming the first one that is absent. Only
 * after every lookup succeeds does the private constructor store the views, so every public field
 * is non-null.
 */
package com.peltarel.olamundo.olamundo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltarel.olamundo.olamundo.R;

public final class FragmentSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once from bind's lookups, so a caller may keep these
   * references for as long as it keeps the binding.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backgroundsounds;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView play;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final TextView tvsounds;

  private FragmentSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout backgroundsounds, @NonNull ImageView next, @NonNull ImageView play,
      @NonNull LinearLayout report, @NonNull TextView tvsounds) {
    this.rootView = rootView;
    this.back = back;
    this.backgroundsounds = backgroundsounds;
    this.next = next;
    this.play = play;
    this.report = report;
    this.tvsounds = tvsounds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params, because attachment is always left to the
    // check below. With attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // The generic lookup casts to ImageView on assignment, so an id found on a view of another
      // class throws ClassCastException rather than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backgroundsounds;
      LinearLayout backgroundsounds = ViewBindings.findChildViewById(rootView, id);
      if (backgroundsounds == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tvsounds;
      TextView tvsounds = ViewBindings.findChildViewById(rootView, id);
      if (tvsounds == null) {
        break missingId;
      }

      // Runs only when all six lookups returned views. rootView must itself be a LinearLayout or
      // the cast throws.
      return new FragmentSoundBinding((LinearLayout) rootView, back, backgroundsounds, next, play,
          report, tvsounds);
    }
    // id still holds the id whose lookup failed. For example, if back, backgroundsounds and next
    // were found but play was not, it is R.id.play, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
