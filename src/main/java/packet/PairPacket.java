/*
 * Writes commandId (0 here) at offset 0, first's length at 2 and first from 4, then second's
 * length and bytes, and appends the result. Neither array may be null, and neither is limited in
 * size.
 */
package packet;

import tencent.tls.tools.e_2;

public class PairPacket extends BasePacket
{
  int totalLength = 0;
  int commandId = 0;

  public PairPacket()
  {
    this.command = 295;
  }

  public byte[] buildPair(byte[] first, byte[] second)
  {
    // Example: arrays of 3 and 5 bytes give 4+2+3+5 = 14 bytes.
    this.totalLength = (4 + (2 + first.length) + second.length);
    byte[] body = new byte[this.totalLength];
    e_2.b(body, 0, this.commandId);
    e_2.b(body, 2, first.length);
    System.arraycopy(first, 0, body, 4, first.length);
    int i = first.length + 4;
    e_2.b(body, i, second.length);
    int j = i + 2;
    System.arraycopy(second, 0, body, j, second.length);
    int k = j + second.length;
    appendBody(body, body.length);
    return getData();
  }
}
