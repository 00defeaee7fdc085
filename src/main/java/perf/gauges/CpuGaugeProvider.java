/*
 * Supplies whatever GaugeManager.d() returns each time get is called.
 */
package perf.gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;

import inject.Supplier;

public final class CpuGaugeProvider implements Supplier {
  @Override
  public final Object get() {
    return GaugeManager.d();
  }
}
