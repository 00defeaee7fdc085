/*
 * ZXing's BitArray under the name the bit-stream operations use (app.bitstream): a thin wrapper over the
 * served com.google.zxing core BitArray (final there), writeBits = appendBits.
 */
package app.bits;

import com.google.zxing.common.BitArray;

public final class BitWriter {
  public final BitArray bits;

  public BitWriter(BitArray bits) {
    this.bits = bits;
  }

  /** Appends the lowest numBits bits of value, most significant first (BitArray.appendBits). */
  public void writeBits(int value, int numBits) {
    bits.appendBits(value, numBits);
  }
}
