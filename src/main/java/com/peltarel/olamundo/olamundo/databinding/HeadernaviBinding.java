/*
 * Binds the view tree of R.layout.headernavi, whose LinearLayout root contains one ImageView and
 * one TextView. The inflate overloads create the tree and pass it to bind. bind finds both views
 * by id in a fixed order and stores them through the private constructor. If either view is
 * absent, bind throws an exception naming that id instead of returning a binding.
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

public final class HeadernaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navicone;

  @NonNull
  public final TextView navsentimentotitulo;

  private HeadernaviBinding(@NonNull LinearLayout rootView, @NonNull ImageView navicone,
      @NonNull TextView navsentimentotitulo) {
    this.rootView = rootView;
    this.navicone = navicone;
    this.navsentimentotitulo = navsentimentotitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadernaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadernaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that parent only supplies layout params, and attaching happens
    // below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.headernavi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadernaviBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view for the
    // message after the block.
    missingId: {
      id = R.id.navicone;
      ImageView navicone = ViewBindings.findChildViewById(rootView, id);
      if (navicone == null) {
        break missingId;
      }

      id = R.id.navsentimentotitulo;
      TextView navsentimentotitulo = ViewBindings.findChildViewById(rootView, id);
      if (navsentimentotitulo == null) {
        break missingId;
      }

      return new HeadernaviBinding((LinearLayout) rootView, navicone, navsentimentotitulo);
    }
    // For example, with navicone found and navsentimentotitulo absent, getResourceName gives a
    // name ending in ":id/navsentimentotitulo", and the exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
