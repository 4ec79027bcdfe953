/*
 * Binds the view tree of R.layout.fragment_su: a LinearLayout root holding two PieChart views from
 * the MPAndroidChart library. inflate builds the tree and passes it to bind. bind looks up both
 * chart ids in order and either builds the binding or throws, naming the first id not found.
 */
package com.peltarel.olamundo.olamundo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.peltarel.olamundo.olamundo.R;

public final class FragmentSuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart graficopz;

  @NonNull
  public final PieChart graficoraiva;

  private FragmentSuBinding(@NonNull LinearLayout rootView, @NonNull PieChart graficopz,
      @NonNull PieChart graficoraiva) {
    this.rootView = rootView;
    this.graficopz = graficopz;
    this.graficoraiva = graficoraiva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_su, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuBinding bind(@NonNull View rootView) {
    // Each id is stored in id before its lookup, so a break leaves the failing one here. The first
    // chart not found stops the search.
    int id;
    missingId: {
      id = R.id.graficopz;
      PieChart graficopz = ViewBindings.findChildViewById(rootView, id);
      if (graficopz == null) {
        break missingId;
      }

      id = R.id.graficoraiva;
      PieChart graficoraiva = ViewBindings.findChildViewById(rootView, id);
      if (graficoraiva == null) {
        break missingId;
      }

      // Only reached when both charts were found. rootView must be a LinearLayout or the cast
      // throws.
      return new FragmentSuBinding((LinearLayout) rootView, graficopz, graficoraiva);
    }
    // If graficopz is present but graficoraiva is not, id is R.id.graficoraiva and the message
    // ends with ":id/graficoraiva".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
