/*
 * Runs the tray icon's client and the backend's tray server over loopback with real Netty
 * channels. TLS sits first in each pipeline and the request and reply codecs follow it. One shared
 * two-thread event loop serves both sides and is shut down after each test. The tests cover a
 * status request answered over mutual TLS and a refused client without a certificate. They also
 * cover a frame arriving in two pieces and a decoder refusing opcodes it does not know.
 */
package io.zalnetia.tray.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.bootstrap.Bootstrap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.ssl.util.InsecureTrustManagerFactory;
import io.zalnetia.tray.common.model.TIStatusReply;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The tray-icon app and the backend's tray server as they join the library: TLS first, then the
 * packet codecs, on loopback.
 */
@Timeout(30)
class TrayIconProtocolTest {
    /**
     * The server sends this exact value and the first test compares the decoded reply with it, so
     * the check depends on TIStatusReply's equals.
     */
    private static final TIStatusReply STATUS = TIStatusReply.builder().loggedIn(true).fileSystemMounted(true)
            .reinstallNeeded(true).reinstallDownloadLink("https://example.invalid/setup").build();

    /**
     * Server and client channels share these two threads; stop() shuts them down after every test
     * so no channel outlives its test.
     */
    private final NioEventLoopGroup group = new NioEventLoopGroup(2);
    /**
     * Completed by the server's handshake listener, so a test can observe a TLS failure that
     * happens on the server side.
     */
    private final CompletableFuture<Void> serverHandshake = new CompletableFuture<>();

    @AfterEach
    void stop() { group.shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly(); }

    /** The backend's side: answers GET_STATUS with OK and the status as JSON. */
    private Channel startServer() {
        return new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The handler is built from the server context so that it takes part in
                        // the handshake the client-certificate test relies on.
                        SslHandler ssl = TrayIconSSL.newContextForServer().newHandler(ch.alloc());
                        ssl.handshakeFuture().addListener(f -> {
                            // Only the first outcome counts; a CompletableFuture ignores any later
                            // completion.
                            if(f.isSuccess()) { serverHandshake.complete(null); }
                            else { serverHandshake.completeExceptionally(f.cause()); }
                        });
                        // TLS comes first, so the request decoder sees decrypted bytes and encoded
                        // replies pass back out through TLS.
                        ch.pipeline().addLast(ssl, TrayIconRequestPacket.decoder(), TrayIconReplyPacket.encoder(),
                                new SimpleChannelInboundHandler<TrayIconRequestPacket>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, TrayIconRequestPacket request) {
                                        ByteBuf body = TrayIconSerialization.newBody();
                                        // Any request other than GET_STATUS is answered with
                                        // FATAL_UNSUPPORTED_OPCODE and an empty body.
                                        TrayIconReplyOpcode opcode = TrayIconReplyOpcode.FATAL_UNSUPPORTED_OPCODE;
                                        if(request.getOpcode() == TrayIconRequestOpcode.GET_STATUS) {
                                            TrayIconSerialization.writeJson(body, STATUS);
                                            opcode = TrayIconReplyOpcode.OK;
                                        }
                                        // The reply is built from the request, which is how its
                                        // acknowledgement number comes to match the request's
                                        // sequence number.
                                        ctx.writeAndFlush(TrayIconReplyPacket.newReply(request, opcode, body));
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).syncUninterruptibly().channel();
    }

    /** The tray icon's side: completes replied with the first reply. */
    private Channel connect(SslContext context, Channel server, CompletableFuture<TrayIconReplyPacket> replied) {
        return new Bootstrap().group(group).channel(NioSocketChannel.class)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The caller chooses the SSL context, so one method serves both the good
                        // and the certificate-less client.
                        ch.pipeline().addLast(context.newHandler(ch.alloc()), TrayIconReplyPacket.decoder(),
                                TrayIconRequestPacket.encoder(), new SimpleChannelInboundHandler<TrayIconReplyPacket>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, TrayIconReplyPacket reply) {
                                        // Only the first reply is kept; the tests send a single
                                        // request.
                                        replied.complete(reply);
                                    }
                                });
                    }
                }).connect(server.localAddress()).syncUninterruptibly().channel();
    }

    @Test
    void statusRequestAndReplyOverMutualTls() throws Exception {
        CompletableFuture<TrayIconReplyPacket> replied = new CompletableFuture<>();
        // The client context from TrayIconSSL lets this handshake succeed against the server's
        // context.
        Channel client = connect(TrayIconSSL.newContextForClient(), startServer(), replied);
        TrayIconRequestPacket request = TrayIconRequestPacket.newRequest(TrayIconRequestOpcode.GET_STATUS,
                TrayIconSerialization.newBody());
        client.writeAndFlush(request);

        // get blocks until the client's handler has seen the reply, for at most ten seconds.
        TrayIconReplyPacket reply = replied.get(10, TimeUnit.SECONDS);
        // This is how a client pairs a reply with the request it answers.
        assertEquals(request.getSequenceNumber(), reply.getAcknowledgementNumber());
        assertEquals(TrayIconReplyOpcode.OK, reply.getOpcode());
        assertEquals(STATUS, TrayIconSerialization.readJson(reply.getBody(), TIStatusReply.class));
    }

    @Test
    void serverRefusesClientWithoutClientCertificate() throws Exception {
        // This context trusts any server certificate but presents no certificate of its own.
        SslContext noCertificate = SslContextBuilder.forClient().trustManager(InsecureTrustManagerFactory.INSTANCE).build();
        CompletableFuture<TrayIconReplyPacket> replied = new CompletableFuture<>();
        Channel client = connect(noCertificate, startServer(), replied);
        client.writeAndFlush(TrayIconRequestPacket.newRequest(TrayIconRequestOpcode.GET_STATUS,
                TrayIconSerialization.newBody()));

        // The server's handshake fails with an SSLHandshakeException, wrapped by the future.
        ExecutionException e = assertThrows(ExecutionException.class, () -> serverHandshake.get(10, TimeUnit.SECONDS));
        assertInstanceOf(SSLHandshakeException.class, e.getCause());
        // After the failed handshake the client's channel closes, and no reply ever arrives.
        assertTrue(client.closeFuture().await(10, TimeUnit.SECONDS));
        assertFalse(replied.isDone());
    }

    @Test
    void frameInTwoPartsIsDecodedOnceWhole() {
        ByteBuf body = TrayIconSerialization.newBody();
        TrayIconSerialization.writeString(body, "/home/user/Zalnetia");
        TrayIconRequestPacket request = TrayIconRequestPacket.newRequest(TrayIconRequestOpcode.GET_MOUNT_POINT, body);
        EmbeddedChannel encoder = new EmbeddedChannel(TrayIconRequestPacket.encoder());
        encoder.writeOutbound(request);
        // The whole encoded request comes out as a single buffer.
        ByteBuf frame = encoder.readOutbound();
        // Encoders release the bodies they sent
        assertEquals(0, body.refCnt());
        ByteBuf replyBody = TrayIconSerialization.newBody();
        new EmbeddedChannel(TrayIconReplyPacket.encoder())
                .writeOutbound(TrayIconReplyPacket.newReply(request, TrayIconReplyOpcode.OK, replyBody));
        assertEquals(0, replyBody.refCnt());

        // The first part holds the header and a piece of the body.
        EmbeddedChannel decoder = new EmbeddedChannel(TrayIconRequestPacket.decoder());
        // readRetainedSlice moves frame's reader index past the first 20 bytes and retains the
        // slice for the decoder. writeInbound returns false because no whole packet has arrived
        // yet.
        assertFalse(decoder.writeInbound(frame.readRetainedSlice(20)));
        // The rest of the frame completes the packet, so exactly one message is produced.
        assertTrue(decoder.writeInbound(frame));
        TrayIconRequestPacket decoded = decoder.readInbound();
        // The split frame yields one packet and no leftover or duplicate.
        assertNull(decoder.readInbound());
        assertEquals(request.getSequenceNumber(), decoded.getSequenceNumber());
        assertEquals(TrayIconRequestOpcode.GET_MOUNT_POINT, decoded.getOpcode());
        assertEquals("/home/user/Zalnetia", TrayIconSerialization.readString(decoded.getBody()));
    }

    @Test
    void unknownOpcodeIsRefused() {
        // Opcode ordinal values().length is one past the last opcode, so it names none; the same
        // test is repeated for replies.
        ByteBuf request = Unpooled.buffer().writeLong(1).writeInt(TrayIconRequestOpcode.values().length).writeInt(0);
        assertThrows(CorruptedFrameException.class,
                () -> new EmbeddedChannel(TrayIconRequestPacket.decoder()).writeInbound(request));
        ByteBuf reply = Unpooled.buffer().writeLong(1).writeInt(TrayIconReplyOpcode.values().length).writeInt(0);
        assertThrows(CorruptedFrameException.class,
                () -> new EmbeddedChannel(TrayIconReplyPacket.decoder()).writeInbound(reply));
    }
}
