package app.bitstream;

import app.bits.BitWriter;

/**
 * One step of a bit-stream encoding, chained to the step before it; writeTo appends this step's bits.
 */
public abstract class Operation {
  public final Operation previous;

  public Operation(Operation previous) {
    this.previous = previous;
  }

  public abstract void writeTo(BitWriter writer, byte[] input);
}
