/*
 * Checks that a response body has at least seven bytes and holds the data length read five bytes
 * in, storing it in dataLength. getValue and getFlag read fixed fields at body offsets 0 and 4.
 */
package packet;

import tencent.tls.tools.e_2;

public class ByteFieldResponse extends BasePacket
{
  public int dataLength = 0;

  public ByteFieldResponse()
  {
    this.command = 336;
  }

  public byte getFlag()
  {
    return (byte)(0xFF & e_2.a(this.buffer, 4 + this.headerSize));
  }

  public int getValue()
  {
    return e_2.c(this.buffer, this.headerSize);
  }

  @Override
  public boolean parseBody()
  {
    boolean bool = false;
    if (this.bodyLength >= 7)
    {
      int i = e_2.b(this.buffer, 5 + this.headerSize);
      // With a data length of 10, the body must hold at least 17 bytes.
      if (this.bodyLength >= 7 + i)
      {
        this.dataLength = i;
        bool = true;
      }
    }
    return bool;
  }
}
