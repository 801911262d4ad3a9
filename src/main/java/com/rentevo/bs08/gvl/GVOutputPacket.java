/*
 * Builds an outgoing packet in a growable in-memory buffer, writing every number little-endian so
 * that GVInputPacket and GVInputStream can read it back. initCommand clears the buffer and writes
 * the two-byte command code, so it starts each packet. The field writes that follow must match the
 * reader's order, and toByteArray returns the finished bytes.
 */
package com.rentevo.bs08.gvl;

import java.io.ByteArrayOutputStream;

public class GVOutputPacket {
	
	private ByteArrayOutputStream baos;
	
	public GVOutputPacket() {
		baos = new ByteArrayOutputStream();
	}
	public void reset() {
		baos.reset();
	}
	public byte[] toByteArray() {
		return baos.toByteArray();
	}
	public void initCommand(int command) {
		// Resetting here drops anything written earlier, so fields must be written after
		// initCommand.
		baos.reset();
		baos.write((byte)(command >>> 0 & 0xff));
		baos.write((byte)(command >>> 8 & 0xff));
	}
	public void writeBoolean(boolean v) {
		baos.write((byte)(v?1:0));
	}
	public void writeByte(byte v) {
		baos.write(v);
	}
	public void writeShort(short v) {
		baos.write((byte)(v >>> 0 & 0xff));
		baos.write((byte)(v >>> 8 & 0xff));
	}
	public void writeInt(int v) {
		baos.write((byte)(v >>> 0 & 0xff));
		baos.write((byte)(v >>> 8 & 0xff));
		baos.write((byte)(v >>> 16 & 0xff));
		baos.write((byte)(v >>> 24 & 0xff));
	}
	public void writeLong(long v) {
		baos.write((byte)((v >>> 0 & 0xff)));
		baos.write((byte)(((v >>> 8 & 0xff))));
		baos.write((byte)(((v >>> 16 & 0xff))));
		baos.write((byte)(((v >>> 24 & 0xff))));
		baos.write((byte)(((v >>> 32 & 0xff))));
		baos.write((byte)(((v >>> 40 & 0xff))));
		baos.write((byte)(((v >>> 48 & 0xff))));
		baos.write((byte)(((v >>> 56 & 0xff))));
	}
	public void writeString(String str) {
		byte[] temp = str.getBytes();
		// The prefix counts encoded bytes, not characters, and getBytes uses the platform default
		// charset.
		writeInt(temp.length);
		for (int i = 0; i < temp.length; i++) {
			baos.write(temp[i]);	
		}
	}
	public void writeString(String str, int size) {
		byte[] temp = str.getBytes();
		// Writes exactly size bytes: "AB" with size 4 becomes 41 42 00 00, and longer text is cut
		// off at size.
		for (int i = 0; i < size; i++) {
			if (i < temp.length) baos.write(temp[i]);
			else baos.write((byte)0x00);			
		}
	}
	public void writeData(byte[] src) {
		baos.write(src, 0, src.length);
	}
	public void writeData(byte[] src, int offset, int len) {
		baos.write(src, offset, len);
	}
	
	public void printPacket(){
		byte data[] = baos.toByteArray();
		for (int i = 0; i < data.length; i++) {
		}
	}
}
