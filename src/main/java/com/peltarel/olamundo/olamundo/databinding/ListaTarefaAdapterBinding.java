/*
 * Binds the view tree of R.layout.lista_tarefa_adapter, whose LinearLayout root holds one
 * ImageView and two TextViews. inflate creates the tree and hands it to bind. bind finds each view
 * by id in the order icon, title, tvtext, and builds the binding only when all three are present.
 * Otherwise it throws an exception naming the first id it could not find.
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

public final class ListaTarefaAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvtext;

  private ListaTarefaAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView tvtext) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.tvtext = tvtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params, and the caller must
   * attach getRoot() itself.
   */
  @NonNull
  public static ListaTarefaAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaTarefaAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes the root's layout params.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.lista_tarefa_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaTarefaAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvtext;
      // The generic lookup casts on assignment, so a non-TextView found under this id throws
      // ClassCastException rather than breaking out.
      TextView tvtext = ViewBindings.findChildViewById(rootView, id);
      if (tvtext == null) {
        break missingId;
      }

      return new ListaTarefaAdapterBinding((LinearLayout) rootView, icon, title, tvtext);
    }
    // If icon and title are present but tvtext is not, id is R.id.tvtext and the message ends with
    // ":id/tvtext". Only the first missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
