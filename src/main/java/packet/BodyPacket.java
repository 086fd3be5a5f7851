/*
 * Reads a body that carries a length field two bytes in, followed by content starting four bytes
 * in. parseBody checks that length and stores it in bodyLength4. getBody2 then copies exactly that
 * many bytes, so it must run after a successful parseBody.
 */
package packet;

import tencent.tls.tools.e_2;

public class BodyPacket extends BasePacket
{
  int bodyLength4 = 0;

  public BodyPacket()
  {
    this.command = 294;
  }

  public byte[] getBody2()
  {
    byte[] body = new byte[this.bodyLength4];
    System.arraycopy(this.buffer, 2 + this.headerSize + 2, body, 0, body.length);
    return body;
  }

  @Override
  public boolean parseBody()
  {
    boolean bool = false;
    if (this.bodyLength >= 2)
      if (this.bodyLength >= 4)
      {
        this.bodyLength4 = e_2.b(this.buffer, 2 + this.headerSize);
        int i = this.bodyLength4;
        // The content starts four bytes into the body, so a length of 20 needs a bodyLength of at
        // least 24.
        int j = 2 + (i + 2);
        int k = this.bodyLength;
        bool = false;
        if (j <= k)
          bool = true;
      }
      else
      {
        bool = false;
      }
    return bool;
  }
}
