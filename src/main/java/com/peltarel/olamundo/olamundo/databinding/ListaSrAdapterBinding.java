/*
 * Binds the view tree of R.layout.lista_sr_adapter, whose LinearLayout root holds one ImageView
 * and two TextViews. Both inflate overloads end in bind, and bind can also be called directly on
 * an existing view. bind looks up the three ids in order: iconelist, subtitulo, titulo. It throws
 * at the first one absent, so the constructor only ever receives non-null views.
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

public final class ListaSrAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconelist;

  @NonNull
  public final TextView subtitulo;

  @NonNull
  public final TextView titulo;

  private ListaSrAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconelist,
      @NonNull TextView subtitulo, @NonNull TextView titulo) {
    this.rootView = rootView;
    this.iconelist = iconelist;
    this.subtitulo = subtitulo;
    this.titulo = titulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one, and the caller is
   * responsible for adding getRoot() to a hierarchy.
   */
  @NonNull
  public static ListaSrAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaSrAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because false is passed; attaching happens
    // below. attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lista_sr_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaSrAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconelist;
      ImageView iconelist = ViewBindings.findChildViewById(rootView, id);
      if (iconelist == null) {
        break missingId;
      }

      id = R.id.subtitulo;
      TextView subtitulo = ViewBindings.findChildViewById(rootView, id);
      if (subtitulo == null) {
        break missingId;
      }

      id = R.id.titulo;
      TextView titulo = ViewBindings.findChildViewById(rootView, id);
      if (titulo == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the root
      // view is not a LinearLayout.
      return new ListaSrAdapterBinding((LinearLayout) rootView, iconelist, subtitulo, titulo);
    }
    // id still holds the id that failed; with only titulo absent, the message ends in
    // ":id/titulo", the package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
