/*
 * Builds a body with an 11-byte head (zero at offset 0, value1 to value3 at offsets 2, 3 and 4,
 * value4 at 5, part1's length at 9), followed by three parts that each come after their own
 * length. It then appends the body and returns getData(); null parts become empty.
 */
package packet;

import tencent.tls.tools.e_2;

public class HeaderedPacket extends BasePacket
{
  int bodyLength5 = 0;

  public HeaderedPacket()
  {
    this.command = 296;
  }

  public byte[] buildHeaderedPacket(int value1, int value2, int value3, int value4, byte[] part1, byte[] part2, byte[] part3)
  {
    if (part1 == null)
      part1 = new byte[0];
    if (part2 == null)
      part2 = new byte[0];
    if (part3 == null)
      part3 = new byte[0];
    // The results of clampLength, with limits 32, 16 and 16, serve both as the written lengths and
    // as the number of bytes copied. Example: i=4, j=0, k=2 gives 11+4+2+0+2+2 = 21 bytes.
    int i = clampLength(part1, 32);
    int j = clampLength(part2, 16);
    int k = clampLength(part3, 16);
    this.bodyLength5 = (11 + i + 2 + j + 2 + k);
    byte[] body = new byte[this.bodyLength5];
    e_2.b(body, 0, 0);
    e_2.a(body, 2, value1);
    e_2.a(body, 3, value2);
    e_2.a(body, 4, value3);
    e_2.c(body, 5, value4);
    e_2.b(body, 9, i);
    System.arraycopy(part1, 0, body, 11, i);
    int i1 = 11 + i;
    e_2.b(body, i1, j);
    int i2 = i1 + 2;
    System.arraycopy(part2, 0, body, i2, j);
    int i3 = i2 + j;
    e_2.b(body, i3, k);
    int i4 = i3 + 2;
    System.arraycopy(part3, 0, body, i4, k);
    int i5 = i4 + k;
    appendBody(body, this.bodyLength5);
    return getData();
  }
}
