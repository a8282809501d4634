/*
 * Inflates the weather screen's layout and looks up each of its views once, so the screen reaches
 * them through fields instead of repeated findViewById calls. inflate is the only way to get an
 * instance. It builds the tree with no parent, and getRoot returns the LinearLayout for the caller
 * to show.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.norbelia.total.R;

/**
 * Typed references to the views of R.layout.activity_agweather. The root is a LinearLayout, and
 * every field is non-null once inflate returns.
 */
public final class ActivityAgweatherBinding {
  /**
   * Kept private; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar agToolbar;

  @NonNull
  public final LinearLayout llLocationName;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView realTimeTemperatureTv;

  @NonNull
  public final TextView realTimeHighLowTemperatureTv;

  @NonNull
  public final TextView weatherDescTv;

  @NonNull
  public final TextView airQualityTv;

  @NonNull
  public final TextView winTv;

  @NonNull
  public final TextView lastUpdateTimeTv;

  @NonNull
  public final RelativeLayout rvLookOtherWeather;

  @NonNull
  public final FrameLayout flAAAD;

  /**
   * All lookups run once here, searching down from the root, in field order.
   */
  private ActivityAgweatherBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.agToolbar = rootView.findViewById(R.id.ag_toolbar);
    this.llLocationName = rootView.findViewById(R.id.ll_location_name);
    this.locationNameTv = rootView.findViewById(R.id.location_name_tv);
    this.realTimeTemperatureTv = rootView.findViewById(R.id.real_time_temperature_tv);
    this.realTimeHighLowTemperatureTv = rootView.findViewById(R.id.real_time_high_low_temperature_tv);
    this.weatherDescTv = rootView.findViewById(R.id.weather_desc_tv);
    this.airQualityTv = rootView.findViewById(R.id.air_quality_tv);
    this.winTv = rootView.findViewById(R.id.win_tv);
    this.lastUpdateTimeTv = rootView.findViewById(R.id.last_update_time_tv);
    this.rvLookOtherWeather = rootView.findViewById(R.id.rv_look_other_weather);
    this.flAAAD = rootView.findViewById(R.id.fl_AAAD);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the root gets no layout params until it is added
    // somewhere. A layout whose root is not a LinearLayout makes this cast throw.
    return new ActivityAgweatherBinding((LinearLayout) inflater.inflate(R.layout.activity_agweather, null, false));
  }
}
