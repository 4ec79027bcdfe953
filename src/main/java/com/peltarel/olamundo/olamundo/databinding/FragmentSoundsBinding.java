/*
 * Binds the view tree of R.layout.fragment_sounds, whose LinearLayout root holds eight
 * LinearLayouts and eight TextViews, one field per id. Both inflate overloads create the tree and
 * hand it to bind, and callers holding an existing view can call bind directly. bind searches for
 * all sixteen ids in a fixed order: first the eight LinearLayouts, then the eight TextViews. It
 * stops at the first one absent and throws an exception naming it. The private constructor runs
 * only after every lookup succeeds, so no public field can be null and the set of views never
 * changes afterwards.
 */
package com.peltarel.olamundo.olamundo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltarel.olamundo.olamundo.R;

public final class FragmentSoundsBinding implements ViewBinding {
  /**
   * The same view that was handed to bind; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and filled once by bind. Holding the binding gives direct access to
   * these views without further id searches.
   */
  @NonNull
  public final LinearLayout beach;

  @NonNull
  public final LinearLayout camfire;

  @NonNull
  public final LinearLayout crikets;

  @NonNull
  public final LinearLayout morning;

  @NonNull
  public final LinearLayout peepers;

  @NonNull
  public final LinearLayout rain;

  @NonNull
  public final LinearLayout river;

  @NonNull
  public final LinearLayout thunderstorm;

  @NonNull
  public final TextView tvbeach;

  @NonNull
  public final TextView tvcamfire;

  @NonNull
  public final TextView tvcrikets;

  @NonNull
  public final TextView tvmorning;

  @NonNull
  public final TextView tvpeepers;

  @NonNull
  public final TextView tvrain;

  @NonNull
  public final TextView tvriver;

  @NonNull
  public final TextView tvthunderstorm;

  private FragmentSoundsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beach,
      @NonNull LinearLayout camfire, @NonNull LinearLayout crikets, @NonNull LinearLayout morning,
      @NonNull LinearLayout peepers, @NonNull LinearLayout rain, @NonNull LinearLayout river,
      @NonNull LinearLayout thunderstorm, @NonNull TextView tvbeach, @NonNull TextView tvcamfire,
      @NonNull TextView tvcrikets, @NonNull TextView tvmorning, @NonNull TextView tvpeepers,
      @NonNull TextView tvrain, @NonNull TextView tvriver, @NonNull TextView tvthunderstorm) {
    this.rootView = rootView;
    this.beach = beach;
    this.camfire = camfire;
    this.crikets = crikets;
    this.morning = morning;
    this.peepers = peepers;
    this.rain = rain;
    this.river = river;
    this.thunderstorm = thunderstorm;
    this.tvbeach = tvbeach;
    this.tvcamfire = tvcamfire;
    this.tvcrikets = tvcrikets;
    this.tvmorning = tvmorning;
    this.tvpeepers = tvpeepers;
    this.tvrain = tvrain;
    this.tvriver = tvriver;
    this.tvthunderstorm = tvthunderstorm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment. The root gets no layout
   * params from a parent, and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent only supplies layout params, and attaching is done
    // explicitly below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it identifies the view that was not
    // found; the code after the block relies on this to build its message.
    missingId: {
      id = R.id.beach;
      // The generic lookup result is cast on assignment, so a view found under this id but of a
      // class other than LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout beach = ViewBindings.findChildViewById(rootView, id);
      if (beach == null) {
        break missingId;
      }

      id = R.id.camfire;
      LinearLayout camfire = ViewBindings.findChildViewById(rootView, id);
      if (camfire == null) {
        break missingId;
      }

      id = R.id.crikets;
      LinearLayout crikets = ViewBindings.findChildViewById(rootView, id);
      if (crikets == null) {
        break missingId;
      }

      id = R.id.morning;
      LinearLayout morning = ViewBindings.findChildViewById(rootView, id);
      if (morning == null) {
        break missingId;
      }

      id = R.id.peepers;
      LinearLayout peepers = ViewBindings.findChildViewById(rootView, id);
      if (peepers == null) {
        break missingId;
      }

      id = R.id.rain;
      LinearLayout rain = ViewBindings.findChildViewById(rootView, id);
      if (rain == null) {
        break missingId;
      }

      id = R.id.river;
      LinearLayout river = ViewBindings.findChildViewById(rootView, id);
      if (river == null) {
        break missingId;
      }

      id = R.id.thunderstorm;
      LinearLayout thunderstorm = ViewBindings.findChildViewById(rootView, id);
      if (thunderstorm == null) {
        break missingId;
      }

      id = R.id.tvbeach;
      TextView tvbeach = ViewBindings.findChildViewById(rootView, id);
      if (tvbeach == null) {
        break missingId;
      }

      id = R.id.tvcamfire;
      TextView tvcamfire = ViewBindings.findChildViewById(rootView, id);
      if (tvcamfire == null) {
        break missingId;
      }

      id = R.id.tvcrikets;
      TextView tvcrikets = ViewBindings.findChildViewById(rootView, id);
      if (tvcrikets == null) {
        break missingId;
      }

      id = R.id.tvmorning;
      TextView tvmorning = ViewBindings.findChildViewById(rootView, id);
      if (tvmorning == null) {
        break missingId;
      }

      id = R.id.tvpeepers;
      TextView tvpeepers = ViewBindings.findChildViewById(rootView, id);
      if (tvpeepers == null) {
        break missingId;
      }

      id = R.id.tvrain;
      TextView tvrain = ViewBindings.findChildViewById(rootView, id);
      if (tvrain == null) {
        break missingId;
      }

      id = R.id.tvriver;
      TextView tvriver = ViewBindings.findChildViewById(rootView, id);
      if (tvriver == null) {
        break missingId;
      }

      id = R.id.tvthunderstorm;
      TextView tvthunderstorm = ViewBindings.findChildViewById(rootView, id);
      if (tvthunderstorm == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast requires rootView to be a
      // LinearLayout.
      return new FragmentSoundsBinding((LinearLayout) rootView, beach, camfire, crikets, morning,
          peepers, rain, river, thunderstorm, tvbeach, tvcamfire, tvcrikets, tvmorning, tvpeepers,
          tvrain, tvriver, tvthunderstorm);
    }
    // Because the LinearLayouts are searched first, a layout missing both rain and tvbeach reports
    // only rain. getResourceName yields the package:type/entry form, so the message ends with
    // ":id/rain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
