package storage;

import android.content.SharedPreferences;

/**
 * Holds the app's main SharedPreferences and hands them to the stores and screens that read or
 * write settings; each getter answers the same instance.
 */
public class LoggerSource {
  private final SharedPreferences preferences;

  public LoggerSource(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public SharedPreferences getPreferences() {
    return preferences;
  }

  public SharedPreferences preferences() {
    return preferences;
  }

  public SharedPreferences getSharedPreferences() {
    return preferences;
  }

  public SharedPreferences sharedPreferences() {
    return preferences;
  }

  public SharedPreferences getValue() {
    return preferences;
  }

  public SharedPreferences provide() {
    return preferences;
  }

  public SharedPreferences create() {
    return preferences;
  }
}
