/*
 * Frames and unframes one packet held in buffer. appendBody builds header plus body for sending,
 * parse checks and copies a received packet, and getData returns the framed bytes. bodyLength
 * always matches what was last built or parsed.
 */
package packet;

import tencent.tls.tools.e_2;

/**
 * A screen-sync packet: a 2-byte command and a 2-byte body length (big-endian), then the body.
 * Subclasses set command, build their body and pass it to appendBody, or read a received packet
 * through parse, which hands the body to parseBody.
 */
public class BasePacket
{
  /** Type of the packet, written first in the header. */
  public int command = 0;
  /** Header followed by the body. */
  public byte[] buffer = new byte[0];
  /**
   * Four header bytes: the command at offset 0 and the body length at offset 2, as appendBody and
   * parse use them.
   */
  public int headerSize = 4;
  public int bodyLength = 0;

  /**
   * Writes the header for this packet's command and the first len bytes of body after it.
   */
  public void appendBody(byte[] body, int len)
  {
    byte[] data = new byte[this.headerSize + len];
    e_2.b(data, 0, this.command);
    e_2.b(data, 2, len);
    System.arraycopy(body, 0, data, this.headerSize, len);
    this.buffer = data;
    this.bodyLength = len;
  }

  /**
   * Header and body as they go on the wire.
   */
  public byte[] getData()
  {
    byte[] data = new byte[this.headerSize + this.bodyLength];
    // Copies exactly headerSize + bodyLength bytes, the size that both appendBody and parse give
    // buffer.
    System.arraycopy(this.buffer, 0, data, 0, data.length);
    return data;
  }

  /**
   * Number of bytes of data that fit in max: its length, or max when it is longer.
   */
  public int clampLength(byte[] data, int max)
  {
    return data.length > max ? max : data.length;
  }

  /**
   * Reads a received packet; false when it is not this packet's command, is cut short, or its
   * body does not parse.
   */
  public boolean parse(byte[] data, int length)
  {
    if (data == null || length < this.headerSize || e_2.b(data, 0) != this.command)
      return false;
    int len = e_2.b(data, 2);
    // The body length comes from the header. For example, a header giving 10 with only 12 bytes
    // received fails, since 12 < 4 + 10.
    if (length < this.headerSize + len)
      return false;
    this.buffer = new byte[this.headerSize + len];
    // Only this packet's bytes are kept; anything in data past them is ignored.
    System.arraycopy(data, 0, this.buffer, 0, this.buffer.length);
    this.bodyLength = len;
    return parseBody();
  }

  /**
   * Checks the body in buffer after the header; packets with nothing to check accept it.
   */
  public boolean parseBody()
  {
    return true;
  }
}
