/*
 * Exposes two four-byte words copied from body offsets 2 and 6. parseBody accepts any body of at
 * least 14 bytes and records nothing, so the getters read the buffer directly.
 */
package packet;

public class TwoWordResponse extends BasePacket
{
  public TwoWordResponse()
  {
    this.command = 304;
  }

  public byte[] getFirstWord()
  {
    byte[] word = new byte[4];
    System.arraycopy(this.buffer, 2 + this.headerSize, word, 0, word.length);
    return word;
  }

  public byte[] getSecondWord()
  {
    byte[] word = new byte[4];
    System.arraycopy(this.buffer, 4 + (2 + this.headerSize), word, 0, word.length);
    return word;
  }

  @Override
  public boolean parseBody()
  {
    if (this.bodyLength >= 14)
      return true;
    return false;
  }
}
