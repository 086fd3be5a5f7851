/*
 * Builds an outgoing body by joining caller-supplied byte parts behind a count of how many were
 * non-empty. It passes that plain buffer, with the key, through d_2.a and appends the result with
 * appendBody. encryptEight takes seven parts and encryptFive takes four; both return getData() and
 * leave the output size in encryptedLength. Null and empty parts are handled the same way: neither
 * is counted nor copied.
 */
package packet;

import tencent.tls.tools.d_2;
import tencent.tls.tools.e_2;

public class EncryptedPacket extends BasePacket
{
  /**
   * Size of the last d_2.a output; each build call overwrites it, and it stays zero until one
   * runs.
   */
  public int encryptedLength = 0;

  public EncryptedPacket()
  {
    this.command = 324;
  }

  // Non-empty parts follow a 2-byte count of them; the whole is then encrypted with the key.
  public byte[] encryptEight(byte[] part1, byte[] part2, byte[] part3, byte[] part4, byte[] part5, byte[] part6, byte[] part7, byte[] key)
  {
    // i counts the non-empty parts and j sums their bytes. The sizing pass and the copy pass use
    // the same null-or-empty test, so the buffer is always exactly filled.
    int i = 0;
    int j = 0;
    if ((part1 != null) && (part1.length > 0))
    {
      j = 0 + part1.length;
      i = 1;
    }
    if ((part2 != null) && (part2.length > 0))
    {
      j += part2.length;
      i++;
    }
    if ((part3 != null) && (part3.length > 0))
    {
      j += part3.length;
      i++;
    }
    if ((part4 != null) && (part4.length > 0))
    {
      j += part4.length;
      i++;
    }
    if ((part5 != null) && (part5.length > 0))
    {
      j += part5.length;
      i++;
    }
    if ((part6 != null) && (part6.length > 0))
    {
      j += part6.length;
      i++;
    }
    if ((part7 != null) && (part7.length > 0))
    {
      j += part7.length;
      i++;
    }
    // Two bytes ahead of the parts hold the count. Example: part1 of 3 bytes, part2 null and part3
    // of 5 bytes give a count of 2 and a 10-byte buffer, with part1 at 2..4 and part3 at 5..9.
    int k = j + 2;
    byte[] plain = new byte[k];
    e_2.b(plain, 0, i);
    // n is the next write offset. It stays 2 when part1 is null or empty, so the first non-empty
    // part always lands right after the count.
    int n = 2;
    if (part1 != null)
    {
      n = 2;
      if (part1.length > 0)
      {
        System.arraycopy(part1, 0, plain, 2, part1.length);
        n = part1.length + 2;
      }
    }
    if ((part2 != null) && (part2.length > 0))
    {
      System.arraycopy(part2, 0, plain, n, part2.length);
      n += part2.length;
    }
    if ((part3 != null) && (part3.length > 0))
    {
      System.arraycopy(part3, 0, plain, n, part3.length);
      n += part3.length;
    }
    if ((part4 != null) && (part4.length > 0))
    {
      System.arraycopy(part4, 0, plain, n, part4.length);
      n += part4.length;
    }
    if ((part5 != null) && (part5.length > 0))
    {
      System.arraycopy(part5, 0, plain, n, part5.length);
      n += part5.length;
    }
    if ((part6 != null) && (part6.length > 0))
    {
      System.arraycopy(part6, 0, plain, n, part6.length);
      n += part6.length;
    }
    if ((part7 != null) && (part7.length > 0))
    {
      System.arraycopy(part7, 0, plain, n, part7.length);
      n += part7.length;
    }
    // The whole buffer, count included, goes to d_2.a. The body receives that output at its own
    // length, which is why the length is recorded separately rather than taken from plain.
    byte[] encrypted = d_2.a(plain, 0, plain.length, key);
    this.encryptedLength = encrypted.length;
    appendBody(encrypted, encrypted.length);
    return getData();
  }

  /**
   * Uses the same layout and the same two passes as encryptEight, limited to four parts.
   */
  public byte[] encryptFive(byte[] part1, byte[] part2, byte[] part3, byte[] part4, byte[] key)
  {
    int i = 0;
    int j = 0;
    if ((part1 != null) && (part1.length > 0))
    {
      j = 0 + part1.length;
      i = 1;
    }
    if ((part2 != null) && (part2.length > 0))
    {
      j += part2.length;
      i++;
    }
    if ((part3 != null) && (part3.length > 0))
    {
      j += part3.length;
      i++;
    }
    if ((part4 != null) && (part4.length > 0))
    {
      j += part4.length;
      i++;
    }
    int k = j + 2;
    byte[] plain = new byte[k];
    e_2.b(plain, 0, i);
    int n = 2;
    if (part1 != null)
    {
      n = 2;
      if (part1.length > 0)
      {
        System.arraycopy(part1, 0, plain, 2, part1.length);
        n = part1.length + 2;
      }
    }
    if ((part2 != null) && (part2.length > 0))
    {
      System.arraycopy(part2, 0, plain, n, part2.length);
      n += part2.length;
    }
    if ((part3 != null) && (part3.length > 0))
    {
      System.arraycopy(part3, 0, plain, n, part3.length);
      n += part3.length;
    }
    if ((part4 != null) && (part4.length > 0))
    {
      System.arraycopy(part4, 0, plain, n, part4.length);
      n += part4.length;
    }
    byte[] encrypted = d_2.a(plain, 0, plain.length, key);
    this.encryptedLength = encrypted.length;
    appendBody(encrypted, encrypted.length);
    return getData();
  }
}
