package com.rentevo.bs08;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Client for the ranking server over one TCP socket. All fields are static, so every instance
 * shares one connection and one packet buffer. Multi-byte values are little-endian.
 */
public class GVRanking
{
	/**
	 * These are compared with the signed byte read at POS_ACK.
	 */
	private static final int ACK_OK							= 1;		// 성공
	private static final int ACK_ERROR						= -1;		// 실패
	private static final int ACK_DB_ERROR					= -2;		// DB 오류
	private static final int NO_DATA						= -3;		// 랭킹데이터 없슴
	private static final int ACK_EXIST_USER_NAME			= -4;		// 아이디 존재
	
	private static final int CHANNEL_LEN					= 8;		// 채널명 길이
	private static final int PHONE_MODEL_LEN				= 10;		// 폰 모델명 길이
	private static final int PHONE_NUMBER_LEN				= 12;		// 전화번호 길이
	private static final int RANKING_LEN					= 1;		// ranking 길이
	
	
	/**
	 * Offsets into inputData, which excludes the 2-byte length header: command short at 0, ack
	 * byte at 2, my-ranking int at 3 to 6, entry count byte at 7, entries from 8.
	 */
	private static final int POS_COMMAND					= 0;
	private static final int POS_ACK						= 2;
	private static final int POS_MY_RANKING					= 3;
	private static final int POS_RANKING_NUM				= 7;
	private static final int POS_RANKING_DATA				= 8;
	
	/**
	 * Each SC value is its CS value plus one.
	 */
	private static final int BB2007S_CS_PUT_RANKING_TOTAL						= 256;
	private static final int BB2007S_SC_PUT_RANKING_TOTAL						= 257;
	private static final int BB2007S_CS_PUT_RANKING_CHANNEL						= 258;
	private static final int BB2007S_SC_PUT_RANKING_CHANNEL						= 259;
	private static final int BB2007S_CS_GET_RANKING_TOTAL_NORMAL				= 260;
	private static final int BB2007S_SC_GET_RANKING_TOTAL_NORMAL				= 261;
	private static final int BB2007S_CS_GET_RANKING_TOTAL_SEASON				= 262;
	private static final int BB2007S_SC_GET_RANKING_TOTAL_SEASON				= 263;
	private static final int BB2007S_CS_GET_RANKING_TOTAL_MY_LEAGUE_HITTER		= 264;
	private static final int BB2007S_SC_GET_RANKING_TOTAL_MY_LEAGUE_HITTER		= 265;
	private static final int BB2007S_CS_GET_RANKING_TOTAL_MY_LEAGUE_PITCHER		= 266;
	private static final int BB2007S_SC_GET_RANKING_TOTAL_MY_LEAGUE_PITCHER		= 267;
	private static final int BB2007S_CS_GET_RANKING_CHANNEL_NORMAL				= 268;
	private static final int BB2007S_SC_GET_RANKING_CHANNEL_NORMAL				= 269;
	private static final int BB2007S_CS_GET_RANKING_CHANNEL_SEASON				= 270;
	private static final int BB2007S_SC_GET_RANKING_CHANNEL_SEASON				= 271;
	private static final int BB2007S_CS_GET_RANKING_CHANNEL_MY_LEAGUE_HITTER	= 272;	
	private static final int BB2007S_SC_GET_RANKING_CHANNEL_MY_LEAGUE_HITTER	= 273;	
	private static final int BB2007S_CS_GET_RANKING_CHANNEL_MY_LEAGUE_PITCHER	= 274;
	private static final int BB2007S_SC_GET_RANKING_CHANNEL_MY_LEAGUE_PITCHER	= 275;
	
	private static final int BB2007S_CS_CHECK_USER_NAME							= 1280;
	private static final int BB2007S_SC_CHECK_USER_NAME							= 1281;

	private static final int BB2007S_CS_SAVE_SINGLE_DATA						= 512;
	private static final int BB2007S_SC_SAVE_SINGLE_DATA						= 513;
	
	private static final int[] DATA_FIELD_SIZE = {17, 17, 15, 15};
	
	// temp
	private static int command;
	private static int ack_value;
	
	// Socket
	private static Socket socket;
	private static DataInputStream dataInputStream;
	private static DataOutputStream dataOutputStream;
	private static boolean bNetworkConnected;
	private static ByteArrayOutputStream baos;
	
	// 통신 Buffer
	private static byte[] buffer;
	private static byte[] inputData;
	private static byte[] outputData;
	
	/**
	 * This must succeed before any write method is used, since they all append to the baos created
	 * here. On any failure, everything is closed and false is returned.
	 */
	public boolean connectRanking(String Min, int GID, int VER, String url, int port)
	{
		boolean bRet = true;
		try
		{
			InetAddress addr = InetAddress.getByName(url);
			Socket socket = new Socket(addr, port);
		
			dataInputStream = new DataInputStream(socket.getInputStream());
			dataOutputStream = new DataOutputStream(socket.getOutputStream());
			
			baos = new ByteArrayOutputStream();
		}		
		catch (Exception e)
		{
			close();
			bRet = false;
		}	

		return bRet;
	}	
	
	/**
	 * Each resource is closed on its own, so one failure does not skip the rest. A field whose
	 * close throws keeps its value. The method always returns true.
	 */
	public boolean close()
	{
		if(dataInputStream != null)
		{
			try
			{	
				dataInputStream.close();
				dataInputStream = null;
			}
			catch(Exception e){}
		}
		if(baos != null)
		{
			try
			{	
				baos.close();
				baos = null;
			}
			catch(Exception e){}
		}

		if(dataOutputStream != null)
		{
			try
			{	
				dataOutputStream.close();
				dataOutputStream = null;
			}
			catch(Exception e){}
		}
		if(socket != null)
		{
			try
			{	
				socket.close();
				socket = null;
			}
			catch(Exception e){}
		}
		
		System.gc();
	
		return true;
	}			

	
	/******************************************************************/
	/********************** DATA TRANSFER MODULE **********************/
	/******************************************************************/
	public int checkUserName(String _phoneNumber)
	{
		// 0 is returned when no reply arrives. It differs from every ACK code, so callers can tell
		// it from a server answer.
		int _rtn = 0;
		
		try
		{			
			init(BB2007S_CS_CHECK_USER_NAME);
			writeString(_phoneNumber, PHONE_NUMBER_LEN);		
			
			flush();
			
			if (readPacket())
			{
				_rtn = ack_value;
			}		
		}
		catch(Exception e){}
		return _rtn;
	}
	
	
	/** 
	 * 랭킹 서버에 점수를 보내고 응답을 받는다.
	 * @param phoneNumber 폰번호
	 * @param phoneModel 폰의 모델명
	 * @param channelRanking 채널랭킹으로 보낼것인가. false면 전체랭킹으로 된다.
	 * @param channel 채널명
	 * @param win 승리수
	 * @param lose 패배수
	 * @param seasonWin 시즌승리수
	 * @param pitcherFame 투수랭킹에 반영할 명성
	 * @param batterFame 타자랭킹에 반영할 명성
	 * @return 서버가 ACK_OK로 응답하면 true.
	 */
	public boolean sendPutRanking(String phoneNumber, String phoneModel, boolean channelRanking, String channel, int win, int lose, int seasonWin, int pitcherFame, int batterFame)
	{
		boolean bRet = false;
		
		int cmd = (channelRanking == true?BB2007S_CS_PUT_RANKING_CHANNEL:BB2007S_CS_PUT_RANKING_TOTAL);
		
		try
		{		
			init(cmd);
			writeString(phoneNumber, PHONE_NUMBER_LEN);
			if (channelRanking)
			{
				writeString(channel, CHANNEL_LEN);
			}
			// The (short) casts keep only the low 16 bits, so 70000 is sent as 4464. Batter fame
			// is written before pitcher fame, the reverse of the parameter order.
			writeShort((short)win);
			writeShort((short)lose);
			writeShort((short)seasonWin);
			writeShort((short)batterFame);
			writeShort((short)pitcherFame);
			writeString(phoneModel, PHONE_MODEL_LEN);
			
			flush();
			
			if (readPacket())
			{
				if (ack_value == ACK_OK)
				{
					bRet = true;
				}
			}
		}
		catch(Exception e){}
		
		return bRet;
	}
	
	/** 
	 * 랭킹 서버에 랭킹정보를 요청하고 응답을 받는다.
	 * @param phoneNumber 폰번호
	 * @param channelRanking 채널랭킹인가? false면 전체랭킹을 얻는다.
	 * @param rankingKind 얻을 정보의 종류. 0)승수랭킹 1)시즌승수랭킹 2)투수랭킹 3)타자랭킹을 의미한다.
	 * @param channel 채널명. 채널랭킹의 경우에 사용된다.
	 * @return 서버가 ACK_OK로 응답하면 true.
	 */
	public boolean requireRanking(String phoneNumber, boolean channelRanking, int rankingKind, String channel)
	{
		boolean bRet = false;
		
		// A rankingKind outside 0 to 3 leaves cmd at 0, and command 0 is still sent.
		int cmd = 0;
		if (channelRanking)
		{
			switch (rankingKind)
			{
			case 0:	cmd = BB2007S_CS_GET_RANKING_CHANNEL_NORMAL;	break;
			case 1: cmd = BB2007S_CS_GET_RANKING_CHANNEL_SEASON;	break;
			case 2:	cmd = BB2007S_CS_GET_RANKING_CHANNEL_MY_LEAGUE_PITCHER;	break;
			case 3:	cmd = BB2007S_CS_GET_RANKING_CHANNEL_MY_LEAGUE_HITTER;	break;
			}
		}
		else
		{
			switch (rankingKind)
			{
			case 0: cmd = BB2007S_CS_GET_RANKING_TOTAL_NORMAL;	break;
			case 1: cmd = BB2007S_CS_GET_RANKING_TOTAL_SEASON;	break;
			case 2: cmd = BB2007S_CS_GET_RANKING_TOTAL_MY_LEAGUE_PITCHER;	break;
			case 3: cmd = BB2007S_CS_GET_RANKING_TOTAL_MY_LEAGUE_HITTER;	break;
			}
		}
		
		try
		{		
			init(cmd);
			writeString(phoneNumber, PHONE_NUMBER_LEN);
			if (channelRanking)
			{
				writeString(channel, CHANNEL_LEN);
			}
			
			flush();
			
			if (readPacket())
			{
				if (ack_value == ACK_OK)
				{
					bRet = true;
				}
			}
		}
		catch(Exception e){}
		
		return bRet;		
	}
	
	
	/**
	 * This starts a save packet. The caller appends fields with the write methods, then calls
	 * flushNetworkDataPacket to send them and wait for the ack.
	 */
	public void initNetworkDataPacket()
	{
		init(BB2007S_CS_SAVE_SINGLE_DATA);
	}
	
	public boolean flushNetworkDataPacket()
	{
		boolean bRet = false;
		flush();
		
		if (readPacket())
		{
			if (ack_value == ACK_OK)
			{
				bRet = true;
			}
		}
		
		return bRet;
	}
	
	/**
	 * Only the low 16 bits of the command are written, so 260 becomes the bytes 0x04, 0x01.
	 */
	public void init(int v) 
	{
		baos.write((byte) ((v >>> 0) & 0xFF));
		baos.write((byte) ((v >>> 8) & 0xFF));
	}
		
	public void writeByte(byte v)
	{				
		baos.write(v);
	}
	
	public final void writeShort(short v)
	{	
		baos.write((byte) ((v >>> 0) & 0xFF));		
		baos.write((byte) ((v >>> 8) & 0xFF));		
	}
	
	public final void writeInt(int v) 
	{		
		baos.write((byte) ((v >>> 0) & 0xFF));
		baos.write((byte) ((v >>> 8) & 0xFF));
		baos.write((byte) ((v >>> 16) & 0xFF));
		baos.write((byte) ((v >>> 24) & 0xFF));
	}
	
	public void writeLong(long v) 
	{		
		baos.write((byte) ((v >>> 0) & 0xFF));
		baos.write((byte) ((v >>> 8) & 0xFF));
		baos.write((byte) ((v >>> 16) & 0xFF));
		baos.write((byte) ((v >>> 24) & 0xFF));
		baos.write((byte) ((v >>> 32) & 0xFF));
		baos.write((byte) ((v >>> 40) & 0xFF));
		baos.write((byte) ((v >>> 48) & 0xFF));
		baos.write((byte) ((v >>> 56) & 0xFF));
	}
	
	/**
	 * The field has a fixed width: longer text is cut to len bytes and shorter text is padded with
	 * zero bytes. The platform default charset is used, so a multi-byte character can be split.
	 */
	public void writeString(String text, int len)
	{
		byte[] temp = text.getBytes();
		for (int i = 0; i < len; i++)
		{
			if (i < temp.length)
			{
				baos.write(temp[i]);
			}
			else 
			{
				baos.write(0);
			}
		}
	}
	
	private void flush()
	{	
		try
		{		
			buffer = baos.toByteArray();
			// The reset makes the next packet start empty even when the send below fails.
			baos.reset();							
			
			// The length counts its own 2 bytes, so a 14-byte body gets the header 16, 0. Only 16
			// bits are sent.
			int totalLength = buffer.length + 2;
			
			// buffer 할당
			outputData = new byte[totalLength];
		
			// data copy
			outputData[0] = (byte) ( ( totalLength >>> 0 ) & 0xFF );
			outputData[1] = (byte) ( ( totalLength >>> 8 ) & 0xFF );
						
			System.arraycopy(buffer, 0, outputData, 2, buffer.length );			

			dataOutputStream.write(outputData,0,totalLength);
			dataOutputStream.flush();
			
			buffer = null;
			outputData = null;
		}
		catch(Exception e){}
	}
	
	private boolean readPacket()
	{
		boolean bRet = true;
		try
		{
			while(dataInputStream == null)
			{
				Thread.sleep(200);
			}
						
			int len = 0;
			
			byte readTemp[] = new byte[2];
			int HEADER_LENGTH = 2;
			
			// 패킷 사이즈 받음			
			dataInputStream.readFully(readTemp, 0, HEADER_LENGTH);
									
			final int lo = readTemp[0];
			final int hi = readTemp[1];
			
			len =  (((lo) & 0xFF) << 0) | (((hi) & 0xFF) << 8);
			
			// 5 is the minimum: the 2 header bytes, the 2-byte command and the 1-byte ack.
			if (len < HEADER_LENGTH + POS_ACK + 1)
				throw new IOException("invalid packet length: " + len);
			
			// inputData 할당
			inputData = new byte[len - HEADER_LENGTH];
			
			// 버퍼 초기화
			for(int i = 0; i < inputData.length; i++)
				inputData[i] = 0;
			
			// 전체 packet 수신		
			dataInputStream.readFully(inputData, 0, (len - HEADER_LENGTH));
			
			// command
			command = readShort(POS_COMMAND);
			
			// ack value
			ack_value = readByte(POS_ACK);
		}
		catch(Exception e)
		{
			bRet = false;
			
			// Any read failure drops the whole connection, so a reconnect is needed before the
			// next request.
			close();
		}
		return bRet;
	}

	private boolean hasData(int pos, int len)
	{
		// Written as pos <= length - len so that pos + len cannot overflow. The readers below
		// return 0 or "" instead of throwing, so fields beyond the packet read as zero.
		return inputData != null && pos >= 0 && len >= 0 && pos <= inputData.length - len;
	}
	
	private final byte readByte(int pos) 
	{
		if (!hasData(pos, 1))
			return 0;
		return inputData[pos];
	}
	
	private final short readShort(int pos) 
	{
		if (!hasData(pos, 2))
			return 0;
		final int low = inputData[pos];
		final int high = inputData[pos + 1];

		return (short) (((low) & 0xFF) << 0 | 
						((high) & 0xFF) << 8);
	}

	private final int readInt(int pos) 
	{
		if (!hasData(pos, 4))
			return 0;
		return	( (  inputData[pos++]&0xFF	)) |
				( (  inputData[pos++]&0xFF	)<<8  ) | 
				( (  inputData[pos++]&0xFF	)<<16  ) |
				( (  inputData[pos++]&0xFF	)<<24 );		
	}
	
	private final long readLong(int pos) 
	{
        final long v1 = readInt(pos);
        final long v2 = readInt(pos + 4);            
        // The masks stop the sign of the low word from spreading into the high 32 bits.
        return (((0xFFFFFFFFL) & v1) << 0) | (((0xFFFFFFFFL) & v2) << 32);
	}
	
	private final String readString(int pos , int len)
	{
		if (!hasData(pos, len))
			return "";
		String text = new String(inputData, pos, len);		
		
		// trim also strips the trailing zero-byte padding that fixed-width strings carry.
		return text.trim();
	}
	
	//////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////

	/** 랭킹 데이터에서 나의 랭킹을 얻는다.<br>
	 * readPacket()된 데이터에서 나의 랭킹을 얻는다. */
	public int getMyRanking()
	{	
		return readInt(POS_MY_RANKING);
	}
	
	/** 랭킹 데이터의 길이를 얻는다.<br>
	 * readPacket()된 데이터에서 랭킹정보 데이타의 길이를 얻는다. */
	public int getRankingNum()
	{	
		// The byte is signed, so counts above 127 read as negative.
		return readByte(POS_RANKING_NUM);
	}
	
	/** 랭킹 데이터에서 index 번째의 랭킹을 얻는다.<br>
	 * readPacket()된 데이터에서 index 번째의 랭킹을 얻는다.
	 * @param fieldNb 랭킹데이터 한항목의 short값 갯수.
	 * @param index 얻고자하는 데이터 index.
	 */
	public int getRanking(int fieldNb, int index)
	{
		// Each entry is a 1-byte rank, a 12-byte phone number, then fieldNb shorts. With fieldNb 2
		// an entry takes 17 bytes, so entry 1's rank is at 8 + 17 = 25.
		final int REPEAT_SIZE = 2*fieldNb + PHONE_NUMBER_LEN + RANKING_LEN;
		return readByte(POS_RANKING_DATA + index*REPEAT_SIZE);
	}
	
	/** 랭킹 데이터에서 index 번째의 사용자의 전화번호를 얻는다.<br>
	 * readPacket()된 데이터에서 index 번째의 사용자의 전화번호를 얻는다.
	 * @param fieldNb 랭킹데이터 한항목의 short값 갯수.
	 * @param index 얻고자하는 데이터 index.
	 */
	public String getPhoneNumber(int fieldNb, int index)
	{
		final int REPEAT_SIZE = 2*fieldNb + PHONE_NUMBER_LEN + RANKING_LEN;
		return readString(POS_RANKING_DATA + RANKING_LEN + index*REPEAT_SIZE, PHONE_NUMBER_LEN);
	}
		
	/**
	 * 랭킹 데이터에서 index번째의 데이터에서 valueIndex 항목의 값을 얻는다. readPacket 함수를 먼저 호출해서 데이터를 먼저 받아와야한다.
	 * @param fieldNb 한항목의 short값 갯수.
	 * @param index 얻고자하는 데이터 index.
	 * @param valueIndex index번째 항목의 서브 인덱스들중 얻고자하는 항목의 서브인덱스
	 * @see getPhoneNumber
	 * @see getRanking
	 * @see #RANKING_LEN
	 * @see #PHONE_NUMBER_LEN
	 * @return valueIndex 항목의 값
	 */
	public int getValue(int fieldNb, int index, int valueIndex)
	{
		final int REPEAT_SIZE = 2*fieldNb + PHONE_NUMBER_LEN + RANKING_LEN;
		// For example, fieldNb 2, index 0, valueIndex 1 reads the short at 8 + 1 + 12 + 0 + 2 =
		// 23.
		return readShort(POS_RANKING_DATA + RANKING_LEN + PHONE_NUMBER_LEN + index*REPEAT_SIZE + valueIndex * 2);
	}	
}
