package kik.core.net.security;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.StreamCipher;

/**
 * An InputStream that passes the data of an underlying stream
 * through a StreamCipher as it is read.
 */
public final class StreamCipherInputStream extends InputStream
{

	private final StreamCipher cipher;
	private final InputStream source;
	/**
	 * Reused read buffer; data is read into it first and the processed bytes are written into the
	 * caller's array.
	 */
	private final byte[] in;
	
	/**
	 * Instantiates a new cipher input stream over the given source.
	 * @param cipher the cipher the read data is passed through
	 * @param source the underlying stream
	 */
	public StreamCipherInputStream(StreamCipher cipher, InputStream source)
	{
		super();
		
		this.cipher = cipher;
		this.source = source;
		
		in = new byte[1024 * 8];
	}

	@Override
	public final int read() throws IOException 
	{
		final int res = source.read();
		// Mask to 0..255 so that a processed 0xFF byte is not taken for end of stream
		return res != -1 ? cipher.returnByte((byte) res) & 0xFF : -1;
	}

	@Override
	public void close() throws IOException
	{
		source.close();
	}

	@Override
	public final int read(byte[] out, int offset, int length) throws IOException 
	{
		// Each call reads at most 8192 bytes, the size of the buffer, so it can return fewer bytes
		// than asked for and callers must loop until they have what they need.
		final int len = Math.min(in.length, length);
		final int inl = source.read(in, 0, len);
		
		// The cipher is only run over bytes actually read, so it is not advanced on end of stream
		// (-1) or on a zero-length read.
		if(inl > 0)
			cipher.processBytes(in, 0, inl, out, offset);
		
		return inl;
	}

	/**
	 * Returns the number of bytes that can be read from the source without
	 * blocking. 
	 */
	@Override
	public int available() throws IOException 
	{
		return source.available();
	}

	/**
	 * Not implemented.
	 */
	@Override
	public long skip(long n) throws IOException
	{		
		throw new RuntimeException("Not implemented.");
	}
	
}
