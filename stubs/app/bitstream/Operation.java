/*
 * ZXing's Aztec encoder token (package-private in the served com.google.zxing core, so not extendable from here)
 * under the name its folded-in steps use (BitField, ByteRange): each is built on the step before it, and writeTo
 * appends this step's bits.
 */
package app.bitstream;

import app.bits.BitWriter;

public abstract class Operation {
  public Operation(Operation previous) {
  }

  public abstract void writeTo(BitWriter writer, byte[] input);
}
