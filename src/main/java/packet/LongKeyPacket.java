/*
 * Builds a body with key in the first four bytes, then first and second, each behind a two-byte
 * length slot. Both parts are limited through clampLength at 32, and null parts become empty.
 */
package packet;

import tencent.tls.tools.e_2;

public class LongKeyPacket extends BasePacket
{
  public LongKeyPacket()
  {
    this.command = 327;
  }

  public byte[] buildWithKey(long key, byte[] first, byte[] second)
  {
    if (first == null)
      first = new byte[0];
    if (second == null)
      second = new byte[0];
    int i = clampLength(first, 32);
    int j = clampLength(second, 32);
    // Example: lengths 3 and 5 give 6+3+2+5 = 16 bytes, with second's slot at offset 9 and its
    // bytes from 11.
    byte[] body = new byte[6 + i + 2 + j];
    e_2.b(body, 0, key);
    e_2.b(body, 4, i);
    System.arraycopy(first, 0, body, 6, i);
    int k = i + 6;
    e_2.b(body, k, j);
    int m = k + 2;
    System.arraycopy(second, 0, body, m, j);
    int n = m + j;
    appendBody(body, body.length);
    return getData();
  }
}
