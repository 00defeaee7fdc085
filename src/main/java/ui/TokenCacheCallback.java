/*
 * Handles a response. If the response carries an error, the error's i goes to the callback's f.
 * Otherwise the JSON data is stored in the shared ConcurrentHashMap y_2.a under the access token
 * the request used, and then passed to the callback's a.
 */
package ui;

import j$.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import ui.f0_2;
import ui.y_2;

public final class TokenCacheCallback implements kb.q_2.b_2 {
    public final f0_2.a_2 callback;
    public final String accessToken;

    public TokenCacheCallback(f0_2.a_2 callback, String accessToken) {
      this.callback = callback;
      this.accessToken = accessToken;
    }

    @Override
    public final void b(kb.v_2 response) {
      f0_2.a_2 callback = this.callback;
      uq.j_2.i(callback, "$callback");
      String accessToken = this.accessToken;
      uq.j_2.i(accessToken, "$accessToken");

      kb.l_2 error = response.c;
      if (error != null) {
        callback.f(error.i);
      } else {
        ConcurrentHashMap<String, JSONObject> cache = y_2.a;
        JSONObject data = response.d;
        if (data == null) {
          // Data missing from a response with no error throws here, so nothing is cached and the
          // callback is not called.
          throw new IllegalStateException("Required value was null.".toString());
        }
        // Cache the response under the token it was requested with.
        y_2.a.put(accessToken, data);
        // The entry is stored before the callback runs, so code the callback triggers can already
        // read it from the map.
        callback.a(data);
      }
    }
}
