/*
 * Fills and clears the view fields of a RamadhanHolder. The constructor looks up each id in the
 * source view, and Utils.findRequiredViewAsType throws if a view is absent or has a different
 * type, naming the field in its message. unbind sets those fields back to null and may run only
 * once per binding.
 */
package com.evlatec.doabulanpuasaramadhan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlatec.doabulanpuasaramadhan.R;

public class RamadhanHolder_ViewBinding implements Unbinder {
  private RamadhanHolder target;

  @UiThread
  public RamadhanHolder_ViewBinding(RamadhanHolder target, View source) {
    this.target = target;

    target.rlPrayList = Utils.findRequiredViewAsType(source, R.id.rlPrayList, "field 'rlPrayList'", RelativeLayout.class);
    target.tvDateM = Utils.findRequiredViewAsType(source, R.id.tvDateM, "field 'tvDateM'", TextView.class);
    target.tvDateHijri = Utils.findRequiredViewAsType(source, R.id.tvDateHijri, "field 'tvDateHijri'", TextView.class);
  }

  @Override
  public void unbind() {
    RamadhanHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail with IllegalStateException
    // instead of repeating quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPrayList = null;
    target.tvDateM = null;
    target.tvDateHijri = null;
  }
}
