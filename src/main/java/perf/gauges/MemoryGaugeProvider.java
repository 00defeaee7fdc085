/*
 * Supplies whatever GaugeManager.e() returns each time get is called.
 */
package perf.gauges;

import com.google.firebase.perf.session.gauges.GaugeManager;

import inject.Supplier;

public final class MemoryGaugeProvider implements Supplier {
  @Override
  public final Object get() {
    return GaugeManager.e();
  }
}
