/*
 * Reads a count at the start of the body and walks that many ten-byte entries starting four bytes
 * in. It keeps the values of entries typed 266 and 323 in value266 and value323.
 */
package packet;

import tencent.tls.tools.e_2;

public class TypedFieldResponse extends BasePacket
{
  private int count = 0;
  public int value266 = 0;
  public int value323 = 0;

  public TypedFieldResponse()
  {
    this.command = 312;
  }

  @Override
  public boolean parseBody()
  {
    int i = 0;
    if (this.bodyLength >= 4)
    {
      this.count = e_2.c(this.buffer, this.headerSize);
      if (this.bodyLength >= 4 + this.count * 10)
      {
        // entries are 10 bytes apart: a 2-byte type followed by a 4-byte value
        for (; i < this.count; i++)
        {
          // Example: entry 2 starts at headerSize+24. A type seen twice keeps the later value,
          // other types are skipped, and a zero count still succeeds.
          int j = 4 + this.headerSize + i * 10;
          switch (e_2.b(this.buffer, j))
          {
          case 266:
            this.value266 = e_2.c(this.buffer, j + 2);
            break;
          case 323:
            this.value323 = e_2.c(this.buffer, j + 2);
            break;
          default:
            break;
          }
        }
        i = 1;
      }
    }
    return i != 0;
  }
}
