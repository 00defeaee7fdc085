// media3-decoder's CryptoConfig (the decoder's crypto configuration type) under the name app.drm.SchemeData implements.
package crypto;

import androidx.media3.decoder.CryptoConfig;

public interface SchemeDataSource extends CryptoConfig {}
