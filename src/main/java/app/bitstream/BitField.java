/*
 * Holds a fixed bit pattern with its width, writes it unchanged, and prints it as zero-padded
 * binary.
 */
package app.bitstream;

import app.bits.BitWriter;

public final class BitField extends Operation {
  public final short value;
  public final short width;

  public BitField(Operation operation, int value, int width) {
    super(operation);
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public final void writeTo(BitWriter writer, byte[] ignored) {
    writer.writeBits(value, width);
  }

  @Override
  public String toString() {
    // The guard bit at position width keeps leading zeros, and substring(1) drops it again; for
    // example, value 5 with width 4 gives <0101>.
    var binary = Integer.toBinaryString((1 << width) | (value & ((1 << width) - 1)));
    return "<" + binary.substring(1) + ">";
  }
}
