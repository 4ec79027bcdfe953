/*
 * Wraps the view tree inflated from R.layout.fragment_function in an object with one typed,
 * non-null field for each of fourteen required child views: seven LinearLayouts and seven
 * TextViews. Both inflate overloads lead into bind, which looks up each id in a fixed order. The
 * private constructor only stores what bind found, so an instance exists only after every view was
 * located. The root must be a LinearLayout, and getRoot returns that same view. A layout lacking
 * any of the fourteen ids fails inside bind with an exception that names the id, so no partially
 * filled binding is ever returned.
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

public final class FragmentFunctionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the exact view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor and, being final, keep pointing at the
   * same views for the life of the binding. None can be null, because bind never reaches the
   * constructor after a failed lookup.
   */
  @NonNull
  public final LinearLayout desafio;

  @NonNull
  public final LinearLayout diary;

  @NonNull
  public final LinearLayout meditation;

  @NonNull
  public final LinearLayout motivation;

  @NonNull
  public final LinearLayout report;

  @NonNull
  public final LinearLayout sounds;

  @NonNull
  public final LinearLayout test;

  @NonNull
  public final TextView tvdesafio;

  @NonNull
  public final TextView tvdiary;

  @NonNull
  public final TextView tvmeditation;

  @NonNull
  public final TextView tvmotivation;

  @NonNull
  public final TextView tvreport;

  @NonNull
  public final TextView tvsounds;

  @NonNull
  public final TextView tvtest;

  private FragmentFunctionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout desafio,
      @NonNull LinearLayout diary, @NonNull LinearLayout meditation,
      @NonNull LinearLayout motivation, @NonNull LinearLayout report,
      @NonNull LinearLayout sounds, @NonNull LinearLayout test, @NonNull TextView tvdesafio,
      @NonNull TextView tvdiary, @NonNull TextView tvmeditation, @NonNull TextView tvmotivation,
      @NonNull TextView tvreport, @NonNull TextView tvsounds, @NonNull TextView tvtest) {
    this.rootView = rootView;
    this.desafio = desafio;
    this.diary = diary;
    this.meditation = meditation;
    this.motivation = motivation;
    this.report = report;
    this.sounds = sounds;
    this.test = test;
    this.tvdesafio = tvdesafio;
    this.tvdiary = tvdiary;
    this.tvmeditation = tvmeditation;
    this.tvmotivation = tvmotivation;
    this.tvreport = tvreport;
    this.tvsounds = tvsounds;
    this.tvtest = tvtest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * layout params for the root; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build the root's layout params, and
    // attaching is left to the check below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunctionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is set before every lookup, so when a break leaves the block it still holds the id that
    // failed, and the code after the block can name it.
    missingId: {
      id = R.id.desafio;
      // findChildViewById is generic, so assigning its result to LinearLayout inserts a cast. A
      // view found under this id but of another class throws ClassCastException instead of
      // breaking out.
      LinearLayout desafio = ViewBindings.findChildViewById(rootView, id);
      if (desafio == null) {
        break missingId;
      }

      id = R.id.diary;
      LinearLayout diary = ViewBindings.findChildViewById(rootView, id);
      if (diary == null) {
        break missingId;
      }

      id = R.id.meditation;
      LinearLayout meditation = ViewBindings.findChildViewById(rootView, id);
      if (meditation == null) {
        break missingId;
      }

      id = R.id.motivation;
      LinearLayout motivation = ViewBindings.findChildViewById(rootView, id);
      if (motivation == null) {
        break missingId;
      }

      id = R.id.report;
      LinearLayout report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.sounds;
      LinearLayout sounds = ViewBindings.findChildViewById(rootView, id);
      if (sounds == null) {
        break missingId;
      }

      id = R.id.test;
      LinearLayout test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tvdesafio;
      TextView tvdesafio = ViewBindings.findChildViewById(rootView, id);
      if (tvdesafio == null) {
        break missingId;
      }

      id = R.id.tvdiary;
      TextView tvdiary = ViewBindings.findChildViewById(rootView, id);
      if (tvdiary == null) {
        break missingId;
      }

      id = R.id.tvmeditation;
      TextView tvmeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvmeditation == null) {
        break missingId;
      }

      id = R.id.tvmotivation;
      TextView tvmotivation = ViewBindings.findChildViewById(rootView, id);
      if (tvmotivation == null) {
        break missingId;
      }

      id = R.id.tvreport;
      TextView tvreport = ViewBindings.findChildViewById(rootView, id);
      if (tvreport == null) {
        break missingId;
      }

      id = R.id.tvsounds;
      TextView tvsounds = ViewBindings.findChildViewById(rootView, id);
      if (tvsounds == null) {
        break missingId;
      }

      id = R.id.tvtest;
      TextView tvtest = ViewBindings.findChildViewById(rootView, id);
      if (tvtest == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. The cast throws ClassCastException
      // if the root view is not a LinearLayout.
      return new FragmentFunctionBinding((LinearLayout) rootView, desafio, diary, meditation,
          motivation, report, sounds, test, tvdesafio, tvdiary, tvmeditation, tvmotivation,
          tvreport, tvsounds, tvtest);
    }
    // getResourceName gives the package:type/entry form, so if only tvtest were absent the message
    // would end in ":id/tvtest". Only the first missing id in lookup order is reported, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
