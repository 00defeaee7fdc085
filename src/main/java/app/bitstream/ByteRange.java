/*
 * Copies a run of input bytes into the bit stream with 5-bit marker 31 and length headers;
 * toString shows the inclusive byte span.
 */
package app.bitstream;

import app.bits.BitWriter;

public final class ByteRange extends Operation {
  public final short start;
  public final short length;

  public ByteRange(Operation operation, int start, int length) {
    super(operation);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void writeTo(BitWriter writer, byte[] input) {
    for (int i = 0; i < length; i++) {
      // Marker 31 plus a length header before the first byte, and again before byte 31 when the run is split
      if (i == 0 || (i == 31 && length <= 62)) {
        writer.writeBits(31, 5);
        // A run over 62 bytes gets one 16-bit header holding length minus 31. A shorter run is
        // split into two 5-bit counts; for example, length 40 writes 31 first, then 9 before byte
        // 31.
        if (length > 62) {
          writer.writeBits(length - 31, 16);
        } else if (i == 0) {
          writer.writeBits(Math.min(length, 31), 5);
        } else {
          writer.writeBits(length - 31, 5);
        }
      }
      writer.writeBits(input[start + i], 8);
    }
  }

  @Override
  public String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
