/*
 * Reply frame of the tray icon protocol, with its Netty encoder and decoder. Each frame has a
 * 16-byte header: an 8-byte acknowledgement number, a 4-byte opcode ordinal and a 4-byte body
 * length. The body bytes follow. A reply echoes its request's sequence number as the
 * acknowledgement number, while a push carries 0. The encoder releases the body it writes. The
 * decoder's body is a new buffer from readBytes, so whoever consumes the decoded packet owns its
 * release.
 */
package io.zalnetia.tray.common;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.List;
import java.util.Objects;

public final class TrayIconReplyPacket {
    private static final int HEADER_LENGTH = Long.BYTES + Integer.BYTES + Integer.BYTES;


    public static TrayIconReplyPacket newReply(TrayIconRequestPacket request, TrayIconReplyOpcode opcode, ByteBuf body) {
        return new TrayIconReplyPacket(request.getSequenceNumber(), opcode, body);
    }

    public static TrayIconReplyPacket newPush(TrayIconReplyOpcode opcode, ByteBuf body) {
        return new TrayIconReplyPacket(0, opcode, body);
    }


    private final long ackNumber;
    private final TrayIconReplyOpcode opcode;
    private final ByteBuf body;

    private TrayIconReplyPacket(long ackNumber, TrayIconReplyOpcode opcode, ByteBuf body) {
        this.ackNumber = ackNumber;
        this.opcode = Objects.requireNonNull(opcode);
        this.body = Objects.requireNonNull(body);
    }

    public long getAcknowledgementNumber() { return ackNumber; }
    public TrayIconReplyOpcode getOpcode() { return opcode; }
    public ByteBuf getBody() { return body; }


    public static MessageToByteEncoder<TrayIconReplyPacket> encoder() {
        return new MessageToByteEncoder<>() {
            @Override
            protected void encode(ChannelHandlerContext ctx, TrayIconReplyPacket msg, ByteBuf out) {
                out.writeLong(msg.getAcknowledgementNumber());
                out.writeInt(msg.getOpcode().toInt());
                out.writeInt(msg.getBody().readableBytes());
                // Transferring the body advances its reader index, and the body is then released,
                // which the packet wrapper cannot do: a packet can be encoded only once.
                out.writeBytes(msg.getBody());
                msg.getBody().release();
            }
        };
    }

    public static ByteToMessageDecoder decoder() {
        return new ByteToMessageDecoder() {
            @Override
            protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
                // With fewer than 16 bytes there is no full header yet. Returning without output
                // makes ByteToMessageDecoder call decode again once more bytes arrive.
                if(in.readableBytes() < HEADER_LENGTH) { return; }
                // Every early exit below rewinds to this mark, so a partial frame is read again
                // from its start on the next call.
                in.markReaderIndex();

                long ackNumber = in.readLong();

                int opcodeInt = in.readInt();
                TrayIconReplyOpcode opcode = TrayIconReplyOpcode.fromInt(opcodeInt);
                // fromInt gives null for any int that is not an opcode ordinal, for example 99 or
                // a negative value.
                if(opcode == null) {
                    in.resetReaderIndex();
                    throw new CorruptedFrameException("Invalid reply opcode int value: " + opcodeInt);
                }

                int bodyLength = in.readInt();
                if(bodyLength < 0) {
                    in.resetReaderIndex();
                    throw new CorruptedFrameException("Invalid negative reply body length: " + bodyLength);
                }
                // Example: the header gives a length of 10 but only 6 body bytes have arrived. The
                // reader rewinds over the whole header and returns with no output.
                if(in.readableBytes() < bodyLength) {
                    in.resetReaderIndex();
                    return;
                }

                ByteBuf body = in.readBytes(bodyLength);
                out.add(new TrayIconReplyPacket(ackNumber, opcode, body));
            }
        };
    }
}
