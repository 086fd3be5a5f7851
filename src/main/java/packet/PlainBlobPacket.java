/*
 * Appends the given bytes unchanged as the body and returns getData(); null yields an empty body.
 */
package packet;

public class PlainBlobPacket extends BasePacket
{
  public PlainBlobPacket()
  {
    this.command = 325;
  }

  public byte[] buildPlain(byte[] data)
  {
    if (data == null)
      data = new byte[0];
    appendBody(data, data.length);
    return getData();
  }
}
