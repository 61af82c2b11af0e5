/*
 * Assigns each view field of PrayerTimeActivity by looking up its id under a root view and
 * checking its type, and clears those fields again on unbind. The one-argument constructor uses
 * the activity's window decor view as that root, so the content view must already be set.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrayerTimeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind is detected.
   */
  private PrayerTimeActivity target;

  @UiThread
  public PrayerTimeActivity_ViewBinding(PrayerTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrayerTimeActivity_ViewBinding(PrayerTimeActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name is used in
    // the error message if it does not.
    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tbDetail, "field 'tbDetail'", Toolbar.class);
    target.tv_pray_time_fajr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_fajr, "field 'tv_pray_time_fajr'", TextView.class);
    target.tv_pray_time_imsak = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_imsak, "field 'tv_pray_time_imsak'", TextView.class);
    target.tv_pray_time_dhuhr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_dhuhr, "field 'tv_pray_time_dhuhr'", TextView.class);
    target.tv_pray_time_asr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_asr, "field 'tv_pray_time_asr'", TextView.class);
    target.tv_pray_time_maghrib = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_maghrib, "field 'tv_pray_time_maghrib'", TextView.class);
    target.tv_pray_time_isha = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_isha, "field 'tv_pray_time_isha'", TextView.class);
    target.tv_schedule_day = Utils.findRequiredViewAsType(source, R.id.tv_schedule_day, "field 'tv_schedule_day'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrayerTimeActivity target = this.target;
    // A second call throws instead of nulling fields of an activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbDetail = null;
    target.tv_pray_time_fajr = null;
    target.tv_pray_time_imsak = null;
    target.tv_pray_time_dhuhr = null;
    target.tv_pray_time_asr = null;
    target.tv_pray_time_maghrib = null;
    target.tv_pray_time_isha = null;
    target.tv_schedule_day = null;
    target.txtLocation = null;
  }
}
