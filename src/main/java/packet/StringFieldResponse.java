/*
 * Parses a response whose first body field selects one of two layouts. Version 0 carries a code
 * and three length-prefixed strings; version 1 carries a code read with e_2.c and one string
 * stored in the second slot. Each length is checked against bodyLength before its bytes are copied
 * and decoded with the platform default charset. Fields are only assigned, never reset, so a
 * reused object keeps values from earlier parses.
 */
package packet;

import tencent.tls.tools.e_2;

public class StringFieldResponse extends BasePacket
{
  public int code = 0;
  public String firstString = "";
  public int firstLength = 0;
  public String secondString = "";
  public int secondLength = 0;
  public String thirdString = "";
  public int thirdLength = 0;
  int version = 0;

  public StringFieldResponse()
  {
    this.command = 326;
  }

  @Override
  public boolean parseBody()
  {
    boolean bool = false;
    if (this.bodyLength >= 4)
    {
      this.version = e_2.b(this.buffer, this.headerSize);
      if (this.version == 0)
      {
        // code followed by three length-prefixed strings
        this.code = e_2.b(this.buffer, 2 + this.headerSize);
        this.firstLength = e_2.b(this.buffer, 4 + this.headerSize);
        // 12 counts the six two-byte slots (version, code and three lengths) ahead of the strings,
        // so each later check only adds the lengths read so far.
        if (this.bodyLength < 12 + this.firstLength)
          return bool;
        byte[] firstBytes = new byte[this.firstLength];
        System.arraycopy(this.buffer, 6 + this.headerSize, firstBytes, 0, this.firstLength);
        this.firstString = new String(firstBytes);
        this.secondLength = e_2.b(this.buffer, 6 + (this.headerSize + this.firstLength));
        // A failed check returns false with earlier strings already filled in.
        if (this.bodyLength < 12 + this.firstLength + this.secondLength)
          return bool;
        byte[] secondBytes = new byte[this.secondLength];
        System.arraycopy(this.buffer, 8 + this.headerSize + this.firstLength, secondBytes, 0, this.secondLength);
        this.secondString = new String(secondBytes);
        this.thirdLength = e_2.b(this.buffer, 10 + this.headerSize + this.firstLength + this.secondLength);
        if (this.bodyLength < 12 + this.firstLength + this.secondLength + this.thirdLength)
          return bool;
        byte[] thirdBytes = new byte[this.thirdLength];
        System.arraycopy(this.buffer, 12 + this.headerSize + this.firstLength + this.secondLength, thirdBytes, 0, this.thirdLength);
        this.thirdString = new String(thirdBytes);
      }
      else if (this.version == 1)
      {
        // 4-byte code followed by a single length-prefixed string
        if (this.bodyLength < 8)
          return bool;
        this.code = e_2.c(this.buffer, 2 + this.headerSize);
        this.secondLength = e_2.b(this.buffer, 2 + this.headerSize + 4);
        if (this.bodyLength < 8 + this.secondLength)
          return bool;
        byte[] secondBytes = new byte[this.secondLength];
        System.arraycopy(this.buffer, 2 + this.headerSize + 4 + 2, secondBytes, 0, this.secondLength);
        this.secondString = new String(secondBytes);
        return true;
      }
      // Any other version is accepted without reading further, and the remaining fields are left
      // as they were.
      bool = true;
    }
    return bool;
  }
}
