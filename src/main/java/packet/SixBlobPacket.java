/*
 * Packs five byte parts and one int into a body in which every part follows its own two-byte
 * length slot, and value sits between part2 and part3. Nulls become empty, and clampLength limits
 * part4 to 32 and the other parts to 16.
 */
package packet;

import tencent.tls.tools.e_2;

public class SixBlobPacket extends BasePacket
{
  int bodyLength3 = 0;

  public SixBlobPacket()
  {
    this.command = 292;
  }

  public byte[] buildPacket(byte[] part1, byte[] part2, int value, byte[] part3, byte[] part4, byte[] part5)
  {
    if (part1 == null)
      part1 = new byte[0];
    if (part2 == null)
      part2 = new byte[0];
    if (part3 == null)
      part3 = new byte[0];
    if (part4 == null)
      part4 = new byte[0];
    if (part5 == null)
      part5 = new byte[0];
    int i = clampLength(part1, 16);
    int j = clampLength(part2, 16);
    int k = clampLength(part3, 16);
    int m = clampLength(part4, 32);
    int n = clampLength(part5, 16);
    // Six two-byte slots plus the parts, so all-empty input gives 12 bytes. Each offset variable
    // below steps past the slot or part just written, keeping the writes in the same order as this
    // size sum.
    this.bodyLength3 = (i + 2 + 2 + j + 2 + 2 + k + 2 + m + 2 + n);
    byte[] body = new byte[this.bodyLength3];
    e_2.b(body, 0, i);
    System.arraycopy(part1, 0, body, 2, i);
    int i1 = 2 + i;
    e_2.b(body, i1, j);
    int i2 = i1 + 2;
    System.arraycopy(part2, 0, body, i2, j);
    int i3 = i2 + j;
    e_2.b(body, i3, value);
    int i4 = i3 + 2;
    e_2.b(body, i4, k);
    int i5 = i4 + 2;
    System.arraycopy(part3, 0, body, i5, k);
    int i6 = i5 + k;
    e_2.b(body, i6, m);
    int i7 = i6 + 2;
    System.arraycopy(part4, 0, body, i7, m);
    int i8 = i7 + m;
    e_2.b(body, i8, n);
    int i9 = i8 + 2;
    System.arraycopy(part5, 0, body, i9, n);
    int i10 = i9 + n;
    appendBody(body, this.bodyLength3);
    return getData();
  }
}
