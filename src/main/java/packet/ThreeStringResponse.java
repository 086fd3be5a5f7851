/*
 * Validates a body that holds a code and three length-prefixed strings, but parseBody only records
 * the three lengths. getCode and the string getters read the buffer when called, so they depend on
 * a successful parseBody having set those lengths.
 */
package packet;

import tencent.tls.tools.e_2;

public class ThreeStringResponse extends BasePacket
{
  public int firstLength = 0;
  public int secondLength = 0;
  public int thirdLength = 0;

  public ThreeStringResponse()
  {
    this.command = 329;
  }

  public int getCode()
  {
    return e_2.b(this.buffer, this.headerSize);
  }

  public String getFirstString()
  {
    byte[] bytes = new byte[this.firstLength];
    // The first string starts four bytes in, after the code and its own length.
    System.arraycopy(this.buffer, 2 + (2 + this.headerSize), bytes, 0, this.firstLength);
    return new String(bytes);
  }

  public String getSecondString()
  {
    byte[] bytes = new byte[this.secondLength];
    // Example: with a firstLength of 3, the second string begins at body offset 9, after the code,
    // first length, three bytes and second length.
    System.arraycopy(this.buffer, 2 + (2 + this.headerSize) + this.firstLength + 2, bytes, 0, this.secondLength);
    return new String(bytes);
  }

  public String getThirdString()
  {
    byte[] bytes = new byte[this.thirdLength];
    System.arraycopy(this.buffer, 2 + (2 + this.headerSize) + this.firstLength + 2 + this.secondLength + 2, bytes, 0, this.thirdLength);
    return new String(bytes);
  }

  @Override
  public boolean parseBody()
  {
    boolean bool = false;
    // Eight covers the code and three two-byte length slots, and each further check adds one more
    // length. A length is stored only once its bytes fit, so a failure can leave earlier lengths
    // set.
    if (this.bodyLength >= 8)
    {
      int i = e_2.b(this.buffer, 2 + this.headerSize);
      if (this.bodyLength >= 8 + i)
      {
        this.firstLength = i;
        int j = e_2.b(this.buffer, 2 + (2 + this.headerSize + this.firstLength));
        if (this.bodyLength >= 8 + this.firstLength + j)
        {
          this.secondLength = j;
          int k = e_2.b(this.buffer, 2 + (2 + this.headerSize + this.firstLength) + 2 + this.secondLength);
          if (this.bodyLength >= 8 + this.firstLength + this.secondLength + k)
          {
            this.thirdLength = k;
            bool = true;
          }
        }
      }
    }
    return bool;
  }
}
