/*
 * Assigns DetailRamadhanActivity's view fields from a view tree and clears them again on unbind.
 * The constructor looks up each field's view by id under source, and unbind nulls the same ten
 * fields. Both lists have to match the activity's @BindView fields.
 */
package com.evlatec.doabulanpuasaramadhan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetailRamadhanActivity_ViewBinding implements Unbinder {
  private DetailRamadhanActivity target;

  /**
   * The window's decor view is used as the root, so the activity's content view must already be
   * set for the lookups to succeed.
   */
  @UiThread
  public DetailRamadhanActivity_ViewBinding(DetailRamadhanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailRamadhanActivity_ViewBinding(DetailRamadhanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing under source or the
    // view has a different type.
    target.tbDetail = Utils.findRequiredViewAsType(source, R.id.tbDetail, "field 'tbDetail'", Toolbar.class);
    target.tv_pray_time_fajr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_fajr, "field 'tv_pray_time_fajr'", TextView.class);
    target.tv_pray_time_imsak = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_imsak, "field 'tv_pray_time_imsak'", TextView.class);
    target.tv_pray_time_dhuhr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_dhuhr, "field 'tv_pray_time_dhuhr'", TextView.class);
    target.tv_pray_time_asr = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_asr, "field 'tv_pray_time_asr'", TextView.class);
    target.tv_pray_time_maghrib = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_maghrib, "field 'tv_pray_time_maghrib'", TextView.class);
    target.tv_pray_time_isha = Utils.findRequiredViewAsType(source, R.id.tv_pray_time_isha, "field 'tv_pray_time_isha'", TextView.class);
    target.tv_schedule_day = Utils.findRequiredViewAsType(source, R.id.tv_schedule_day, "field 'tv_schedule_day'", TextView.class);
    target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one. target is cleared before the fields, so a
   * second call finds null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailRamadhanActivity target = this.target;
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
    target.tv_schedule_date = null;
    target.txtLocation = null;
  }
}
