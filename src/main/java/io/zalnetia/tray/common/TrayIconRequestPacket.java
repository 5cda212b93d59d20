/*
 * Request frame of the tray icon protocol, with its Netty codec. The layout is an 8-byte sequence
 * number, a 4-byte opcode ordinal, a 4-byte body length and then the body. newRequest stamps each
 * request from a shared counter. TrayIconReplyPacket.newReply copies that number into the reply's
 * acknowledgement number. The encoder releases the body after writing it, and the decoder hands
 * out a newly read body buffer.
 */
package io.zalnetia.tray.common;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.MessageToByteEncoder;

import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

public final class TrayIconRequestPacket {
    private static final int HEADER_LENGTH = Long.BYTES + Integer.BYTES + Integer.BYTES;

    /**
     * The counter starts at a random long and is shared by all threads. getAndIncrement gives
     * concurrent callers distinct numbers and wraps from Long.MAX_VALUE to Long.MIN_VALUE instead
     * of failing.
     */
    private static final AtomicLong nextSeqNumber = new AtomicLong(new SecureRandom().nextLong());
    public static TrayIconRequestPacket newRequest(TrayIconRequestOpcode opcode, ByteBuf body) {
        return new TrayIconRequestPacket(nextSeqNumber.getAndIncrement(), opcode, body);
    }

    private final long seqNumber;
    private final TrayIconRequestOpcode opcode;
    private final ByteBuf body;

    private TrayIconRequestPacket(long seqNumber, TrayIconRequestOpcode opcode, ByteBuf body) {
        this.seqNumber = seqNumber;
        this.opcode = Objects.requireNonNull(opcode);
        this.body = Objects.requireNonNull(body);
    }

    public long getSequenceNumber() { return seqNumber; }
    public TrayIconRequestOpcode getOpcode() { return opcode; }
    public ByteBuf getBody() { return body; }


    public static MessageToByteEncoder<TrayIconRequestPacket> encoder() {
        return new MessageToByteEncoder<>() {
            @Override
            protected void encode(ChannelHandlerContext ctx, TrayIconRequestPacket msg, ByteBuf out) {
                out.writeLong(msg.getSequenceNumber());
                out.writeInt(msg.getOpcode().toInt());
                out.writeInt(msg.getBody().readableBytes());
                // Consumes the body's readable bytes, then releases the body, which the packet
                // wrapper cannot do: a packet can be encoded only once.
                out.writeBytes(msg.getBody());
                msg.getBody().release();
            }
        };
    }

    public static ByteToMessageDecoder decoder() {
        return new ByteToMessageDecoder() {
            @Override
            protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf in, List<Object> out) {
                // Returning without output until the full 16-byte header is buffered makes the
                // decoder wait for more bytes.
                if(in.readableBytes() < HEADER_LENGTH) { return; }
                // Each failure or short body below rewinds here, so the frame is seen from its
                // start.
                in.markReaderIndex();

                long seqNumber = in.readLong();

                int opcodeInt = in.readInt();
                TrayIconRequestOpcode opcode = TrayIconRequestOpcode.fromInt(opcodeInt);
                if(opcode == null) {
                    in.resetReaderIndex();
                    throw new CorruptedFrameException("Invalid request opcode int value: " + opcodeInt);
                }

                int bodyLength = in.readInt();
                // The encoder writes readableBytes(), which is never negative, so a negative
                // length means the stream is corrupt.
                if(bodyLength < 0) {
                    in.resetReaderIndex();
                    throw new CorruptedFrameException("Invalid negative request body length: " + bodyLength);
                }
                // Example: a length of 20 with only 12 body bytes buffered. Rewinding restores all
                // 28 bytes of the partial frame, and decode waits for more.
                if(in.readableBytes() < bodyLength) {
                    in.resetReaderIndex();
                    return;
                }

                ByteBuf body = in.readBytes(bodyLength);
                out.add(new TrayIconRequestPacket(seqNumber, opcode, body));
            }
        };
    }
}
