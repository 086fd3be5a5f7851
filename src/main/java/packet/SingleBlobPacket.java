/*
 * Writes commandId (0 here) at offset 0 and data's length, as returned by clampLength with limit
 * 32, at offset 2. It copies that many bytes of data from offset 4, then appends the body.
 */
package packet;

import tencent.tls.tools.e_2;

public class SingleBlobPacket extends BasePacket
{
  int commandId = 0;
  int totalLength = 0;

  public SingleBlobPacket()
  {
    this.command = 322;
  }

  public byte[] buildBlob(byte[] data)
  {
    if (data == null)
      data = new byte[0];
    int i = clampLength(data, 32);
    this.totalLength = (i + 4);
    byte[] body = new byte[this.totalLength];
    e_2.b(body, 0, this.commandId);
    e_2.b(body, 2, i);
    System.arraycopy(data, 0, body, 4, i);
    int j = i + 4;
    appendBody(body, body.length);
    return getData();
  }
}
