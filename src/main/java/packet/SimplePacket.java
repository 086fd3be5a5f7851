/*
 * Lays out commandId (1 here), first's length and bytes, value, then second's length and bytes
 * into one body and appends it. Null arrays become empty, and lengths are not limited.
 */
package packet;

import tencent.tls.tools.e_2;

public class SimplePacket extends BasePacket
{
  int commandId = 1;

  public SimplePacket()
  {
    this.command = 321;
  }

  public byte[] buildSimple(byte[] first, int value, byte[] second)
  {
    if (first == null)
      first = new byte[0];
    if (second == null)
      second = new byte[0];
    // Four fixed two-byte slots plus both arrays. Example: arrays of 3 and 5 bytes give 16 bytes,
    // with value at offset 7, second's length at 9 and second from 11.
    int i = 4 + first.length + 2 + 2 + second.length;
    byte[] body = new byte[i];
    e_2.b(body, 0, this.commandId);
    e_2.b(body, 2, first.length);
    System.arraycopy(first, 0, body, 4, first.length);
    int j = first.length + 4;
    e_2.b(body, j, value);
    int k = j + 2;
    e_2.b(body, k, second.length);
    int m = k + 2;
    System.arraycopy(second, 0, body, m, second.length);
    int n = m + second.length;
    appendBody(body, body.length);
    return getData();
  }
}
